package app.account.ui

import app.newsletter.NewsletterAction
import uistate.AlertDialogState
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.UpdateNewsletterSubscriptionUseCase

/** Subscribes to a newsletter and shows the error dialog when that fails. */
fun subscribeToNewsletter(model: AccountViewModel, newsletterId: Int): suspend CoroutineScope.() -> Unit = {
    model.updateNewsletterSubscription(UpdateNewsletterSubscriptionUseCase.Params.Subscribe(newsletterId))
        .onFailure { model.newsletterDialog.postValue(AlertDialogState(NewsletterAction.Subscribe, true)) }
}
