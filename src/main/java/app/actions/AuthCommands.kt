/*
 * Declares one sign-in call that accepts either email-and-password credentials or a nullable OAuth
 * code map.
 */
package app.actions

interface AuthCommands {
    suspend fun authenticate(command: AuthCommand): Result<Unit>
    sealed class AuthCommand {
        data class Credentials(val email: String, val password: String) : AuthCommand()
        data class OAuthExternalCode(val data: Map<String, Any>?) : AuthCommand()
    }
}
