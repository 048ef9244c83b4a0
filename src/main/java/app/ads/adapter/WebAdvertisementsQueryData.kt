/*
 * Search query made of an advertisement type with an optional keyword and optional from and till
 * dates.
 */
package app.ads.adapter

import app.config.WebAdvertisementType
import java.util.Date

data class WebAdvertisementsQueryData(
    val webAdvertisementType: WebAdvertisementType,
    val keyword: String?,
    val from: Date?,
    val till: Date?,

)
