package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of POST Oauth/Token: a password login (loginId, password) or a refresh
 * (grantType "refresh_token", subscriber, refreshToken); clientId goes with either. Unused fields
 * stay null.
 */
@JsonClass(generateAdapter = true)
data class CredentialsDto(
    @Json(name = "loginId") val loginId: String? = null,
    @Json(name = "password") val password: String? = null,
    @Json(name = "grantType") val grantType: String? = null,
    @Json(name = "clientId") val clientId: String? = null,
    @Json(name = "subscriber") val subscriber: String? = null,
    @Json(name = "refreshToken") val refreshToken: String? = null,
)
