/*
 * Declares the account calls: create one from an email, send reset-password instructions,
 * authenticate by email and password or by authorization-code request data, and delete the
 * account, each returning Result of Unit.
 */
package app.data2

import app.config.AuthorizationCodeRequestData
import kotlin.Result
import kotlin.Unit

interface SubscriptionApi {
    suspend fun createAccount(email: String): Result<Unit>
    suspend fun sendResetPasswordInstructions(email: String): Result<Unit>
    suspend fun deleteAccount(): Result<Unit>
    suspend fun authenticateWithToken(request: AuthorizationCodeRequestData): Result<Unit>
    suspend fun authenticate(email: String, password: String): Result<Unit>
}
