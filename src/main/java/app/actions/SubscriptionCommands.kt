/*
 * Declares one suspending call that either subscribes or unsubscribes an integer id, depending on
 * the command subtype.
 */
package app.actions

interface SubscriptionCommands {
    /**
     * This function is not marked operator, so callers must write invoke(...) explicitly instead
     * of calling the object directly.
     */
    suspend fun invoke(command: SubscriptionCommand): Result<Unit>

    sealed class SubscriptionCommand {
        data class Subscribe(val id: Int) : SubscriptionCommand()
        data class Unsubscribe(val id: Int) : SubscriptionCommand()
    }
}
