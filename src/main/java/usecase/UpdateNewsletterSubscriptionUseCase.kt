/*
 * Subscribes to or unsubscribes from a newsletter by id, picks the repository call from the
 * command's kind, and returns its Result unchanged.
 */
package usecase

import app.actions.SubscriptionCommands
import app.data2.SyncApi

class UpdateNewsletterSubscriptionUseCase(
    private val settingsRepository: SyncApi,
) : SubscriptionCommands {
    override suspend fun invoke(command: SubscriptionCommands.SubscriptionCommand): Result<Unit> {
        // This when has no else branch, so adding a new SubscriptionCommand subtype stops
        // compilation until the new subtype is handled here.
        return when (command) {
            is SubscriptionCommands.SubscriptionCommand.Subscribe -> {
                settingsRepository.subscribeToNewsletter(command.id)
            }
            is SubscriptionCommands.SubscriptionCommand.Unsubscribe -> {
                settingsRepository.unsubscribeFromNewsletter(command.id)
            }
        }
    }
}
