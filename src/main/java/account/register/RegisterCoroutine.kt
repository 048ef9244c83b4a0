/*
 * Creates an account from the email currently held in the view model and publishes the outcome to
 * resultLiveData as a LoadState. On success, a non-null subscription code also logs an
 * AccountCreated analytics event tagged with that subscription. On failure, the exception is
 * mapped to an error view type. Being a suspend lambda over CoroutineScope lets it be launched
 * directly, and that entry just delegates to the no-argument invoke.
 */
package account.register

import db.AnalyticsEvent
import analytics.AnalyticsSource
import nl.selsaren.pubble.account.ui.register.RegisterViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.domain.exceptions.BusinessException
import uistate.LoadState
import usecase.CreateAccountUseCase.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RegisterCoroutine(
    private val model: RegisterViewModel,
    private val subscriptionCode: Int?,
) : suspend (CoroutineScope) -> Unit {

    constructor(model: RegisterViewModel, subscriptionCode: Int?, completion: Continuation<*>?) : this(model, subscriptionCode)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        model.repository.createAccount(
            UserInfo.Email(
                emailAddress = model.emailFlow.value,
            )
        ).onSuccess {
            model.resultLiveData.value = LoadState.Success(it)
            subscriptionCode?.let { offerId ->
                AnalyticsSource.Subscription(offerId).let { screenEvent ->
                    model.analytics.logEvent(AnalyticsEvent.AccountCreated(screenEvent))
                }
            }
        }.onFailure {
            // Only a BusinessException with a non-empty message shows its own text; a null or
            // empty message, or any other exception, falls back to the generic error.
            val errorViewType = if (it is BusinessException && it.message.orEmpty().isNotEmpty()) {
                ErrorViewType.WithMessageErrorType(it.message.orEmpty())
            } else {
                ErrorViewType.GenericErrorType
            }
            model.resultLiveData.value = LoadState.Failure(errorViewType)
        }
    }
}
