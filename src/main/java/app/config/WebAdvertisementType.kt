package app.config

/**
 * The kinds of classified ads served by GET v2/advertisements. code is the API's
 * advertisementType value; a navigation argument may name a type by its code or by its alias.
 */
enum class WebAdvertisementType(@JvmField val code: String, @JvmField val alias: String) {
    DisplayAd("DisplayAd", "displayad"),
    JobPosting("JobPosting", "jobposting"),
    Obituary("Obituary", "obituary");

    /** The value sent as the advertisementType query parameter. */
    val value: String
        get() = code

    companion object {
        @JvmField
        val ENTRIES: kotlin.enums.EnumEntries<WebAdvertisementType> = entries
    }
}
