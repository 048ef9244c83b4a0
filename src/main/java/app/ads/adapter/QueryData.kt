package app.ads.adapter

import app.config.WebAdvertisementType
import java.io.Serializable

/**
 * The "queryData" argument of an advertisement list: which kind of advertisements it shows and
 * whether it offers the date filter.
 */
data class QueryData(
    val webAdvertisementType: WebAdvertisementType?,
    val showFilter: Boolean
) : Serializable
