/*
 * Keeps the consent screen's state and saves the user's choice. init loads the cookie wall once
 * and seeds consentState with the required values, plus the stored accepted ids when the screen is
 * opened from the settings. Only then does init publish the wall. consentOptions combines the wall
 * and the checked ids into rows. saveConsents stores the choice through cmpStore and then signals
 * completed; acceptAll first checks every consent.
 */
package nl.selsaren.pubble.consent.ui.pubble

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ConsentDataAction
import app.actions.CookieWallAction
import app.analytics2.AnalyticsSink
import app.config.ConsentData
import app.config.CookieWallConfigurationDomain
import cmp.CmpStore
import db.AnalyticsEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.selsaren.pubble.consent.model.PubbleConsentOption

/**
 * The consent screen: the cookie wall's texts and consents, the ids the user has switched on
 * (consentState), and saving them with the cookie wall's version.
 */
class PubbleConsentViewModel(
    private val cookieWallUseCase: CookieWallAction,
    private val consentDataUseCase: ConsentDataAction,
    private val cmpStore: CmpStore,
    private val analytics: AnalyticsSink,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * An absent key means false, which is treated as a first prompt.
     */
    val showCurrentConsent: Boolean = savedStateHandle.get<Boolean>("showCurrentConsent") ?: false

    val cookieWall = MutableStateFlow<CookieWallConfigurationDomain?>(null)

    val consentState = MutableStateFlow<Set<String>>(emptySet())

    /**
     * A required consent is shown checked and not switchable, whatever consentState holds. For
     * example, with required a and optional b in the set, both rows are checked and only b is
     * enabled. Eager sharing with an empty start gives the fragment an empty list until the wall
     * loads.
     */
    val consentOptions: StateFlow<List<PubbleConsentOption>> =
        combine(cookieWall, consentState) { wall, checked ->
            wall?.consents.orEmpty().map { consent ->
                PubbleConsentOption(
                    id = consent.value,
                    name = consent.title,
                    description = consent.text,
                    enabled = consent.isOptional,
                    checked = !consent.isOptional || consent.value in checked,
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * CONFLATED keeps at most one pending signal, so send never suspends, and a completion sent
     * with no collector waits for the next one.
     */
    private val completedChannel = Channel<Unit>(Channel.CONFLATED)

    val completed: Flow<Unit> = completedChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // first() waits for the first emission and throws NoSuchElementException if the flow
            // ends without one.
            val wall = cookieWallUseCase.invoke(CookieWallAction.CookieWallRequest.GetCookieWall).first()
            val required = wall.consents.filterNot { it.isOptional }.map { it.value }.toSet()
            // Shown again from the settings, the stored choice is the starting point; a first
            // prompt starts with the required consents only.
            val stored = if (showCurrentConsent) {
                // Only a Snapshot carries acceptedIds; other emissions are skipped, and a flow
                // that ends without a Snapshot gives an empty set.
                consentDataUseCase.invoke(ConsentDataAction.ConsentDataRequest.GetConsentData)
                    .filterIsInstance<ConsentData.Snapshot>()
                    .firstOrNull()
                    ?.acceptedIds
                    .orEmpty()
            } else {
                emptySet()
            }
            // consentState is set before cookieWall, so the first non-empty consentOptions already
            // reflects the starting choice; before that, the null wall yields an empty list.
            consentState.value = required + stored
            cookieWall.value = wall
        }
    }

    fun acceptAll() {
        // Before the wall loads, this sets an empty set, and saveConsents then returns without
        // saving.
        consentState.value = cookieWall.value?.consents.orEmpty().map { it.value }.toSet()
        saveConsents()
    }

    fun saveConsents() {
        // With no wall loaded there is nothing to save, so clicks do nothing.
        val wall = cookieWall.value ?: return
        val required = wall.consents.filterNot { it.isOptional }.map { it.value }
        // Required values are added again so they are stored even if consentState lacks them;
        // toSet drops the duplicates.
        val accepted = (consentState.value + required).toSet()
        viewModelScope.launch {
            analytics.logEvent(AnalyticsEvent.CookieConsentClickEvent)
            cmpStore.show(
                CmpStore.CmpRequest.Show(
                    ConsentData.ConsentInfo(
                        version = wall.version.toInt(),
                        consentValues = accepted,
                        consentToken = accepted.joinToString(","),
                    )
                )
            )
            // Sent only after cmpStore.show returns, so the screen closes after the choice has
            // been handed over.
            completedChannel.send(Unit)
        }
    }
}
