package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer of POST Oauth/Token. The JSON key "isSuccessful" maps to isSuccess and "message" to
 * errorMessage; the tokens are set only on success.
 */
@JsonClass(generateAdapter = true)
data class AuthenticationResultDto(
    @Json(name = "message") val errorMessage: String?,
    @Json(name = "isSuccessful") val isSuccess: Boolean,
    @Json(name = "accessToken") val accessToken: String?,
    @Json(name = "refreshToken") val refreshToken: String?,
)
