/*
 * Logs the user out and reports success or failure through a Result of Unit.
 */
package app.actions

interface LogOutActions {
    suspend fun logOut(): Result<Unit>

    sealed class LogOutAction {
        data object LogOut: LogOutAction() {
            const val ID: Int = 0
        }
    }
}
