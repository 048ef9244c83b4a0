/*
 * Holds a schedule period as raw strings: a start date that must be present and an optional end
 * date.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleDto(
    @param:Json(name = "startDate") val startDate: String,
    @param:Json(name = "endDate") val endDate: String?,
)
