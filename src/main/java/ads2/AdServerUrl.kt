package ads2

import android.net.Uri
import app.config.ServerSetting
import java.net.URL

/**
 * URLs of the ad server: the keywords of a [KeywordSource] as path segments, then the query
 * parameters.
 */
object AdServerUrl {
	fun buildPrebidUrl(keywordSource: KeywordSource, params: Map<String, String>): URL {
		val uriBuilder = Uri.Builder()
				.scheme("https")
				.authority("prebid.adserver.example")
		for (keyword in keywordSource.keywords())
			uriBuilder.appendPath(keyword)
		for (param in params)
			uriBuilder.appendQueryParameter(param.key, param.value)
		return URL(ServerSetting.url(uriBuilder.build().toString()))
	}
}
