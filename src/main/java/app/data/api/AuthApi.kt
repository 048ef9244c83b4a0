/*
 * Retrofit interface for authentication calls: exchanging credentials for a token, and asking the
 * server to send password reset instructions.
 */
package app.data.api

import nl.selsaren.pubble.data.api.model.AuthenticationResultDto
import nl.selsaren.pubble.data.api.model.CredentialsDto
import nl.selsaren.pubble.data.api.model.RequestResultDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @POST("Oauth/Token")
       suspend fun fetchAuthToken(
        @Body credentials: CredentialsDto
    ): AuthenticationResultDto

    /**
     * The bearer token goes in each call's Authorization header, and the email is sent as a query
     * parameter, not a body.
     */
    @POST("api/v2/oauth/SendResetPasswordInstructions")
     suspend fun requestPasswordReset(
        @Header("Authorization") bearerToken: String,
        @Query("email") email: String
    ): RequestResultDto
}
