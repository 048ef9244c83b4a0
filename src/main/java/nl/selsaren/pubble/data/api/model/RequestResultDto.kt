/*
 * Reports a request outcome as a required success flag and an optional message read from the
 * message key.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestResultDto(
    @Json(name = "message") val errorMessage: String?,
    @Json(name = "isSuccessful") val isSuccess: Boolean,
)
