package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of POST v1/CustomerAccount/CreateAccount.
 */
@JsonClass(generateAdapter = true)
data class EmailDto(
    @Json(name = "email") val email: String,
)
