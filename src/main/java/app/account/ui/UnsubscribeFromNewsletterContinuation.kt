package app.account.ui

import app.newsletter.NewsletterAction
import uistate.AlertDialogState
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.UpdateNewsletterSubscriptionUseCase

/** Unsubscribes from a newsletter and shows the error dialog when that fails. */
fun unsubscribeFromNewsletter(model: AccountViewModel, newsletterId: Int): suspend CoroutineScope.() -> Unit = {
    model.updateNewsletterSubscription(UpdateNewsletterSubscriptionUseCase.Params.Unsubscribe(newsletterId))
        .onFailure { model.newsletterDialog.postValue(AlertDialogState(NewsletterAction.Unsubscribe, true)) }
}
