/*
 * Gives fixed keyword lists by name; HttpAdFetcher builds its endpoint URL from
 * PrebidDisplayKeywords.
 */
package ads2

interface KeywordSource {
	fun keywords(): List<String>

	object PrebidDisplayKeywords : KeywordSource {
		override fun keywords() = listOf("prebid", "display")
	}

	object OptOutKeywords : KeywordSource {
		override fun keywords() = listOf("optoutconsent")
	}

	object EventMraidKeywords : KeywordSource {
		override fun keywords() = listOf("event", "mraid")
	}
}
