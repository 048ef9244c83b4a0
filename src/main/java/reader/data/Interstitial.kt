package reader.data

/**
 * A web page shown in the reader after the page with number afterPageNumber.
 */
data class Interstitial(
    val afterPageNumber: Int,
    val contentUrl: String,
)
