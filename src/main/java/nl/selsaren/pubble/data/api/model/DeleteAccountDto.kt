package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer of POST v1/CustomerAccount/ForgetAccount; "isSuccessful" maps to isSuccess.
 */
@JsonClass(generateAdapter = true)
data class DeleteAccountDto(
    @Json(name = "isSuccessful") val isSuccess: Boolean,
    @Json(name = "message") val errorMessage: String?,
)
