/*
 * Provides the consent flow for the Pubble settings from three stores, exposed under narrower
 * action and store types for PubbleConsentCoroutine to read. When privacy options are requested,
 * it opens the consent activity directly with showCurrentConsent set. Otherwise it launches a
 * PubbleConsentCoroutine in the activity's lifecycle scope, which calls onSuccess when it
 * finishes.
 */
package app.consent2

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.actions.ConsentDataAction
import app.actions.CookieWallAction
import app.di.CmpFinishedCallback
import app.di.ConsentFailureHandler
import cmp.CmpStore
import cmp.CmpStoreImpl
import consentsettings.ConsentSettings
import androidx.activity.ComponentActivity
import kotlinx.coroutines.Job
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentActivity
import usecase.AppConfigurationFlowUseCase
import usecase.AppConfigurationUseCase

class PubbleConsentProvider(
    consentStore: AppConfigurationUseCase,
    pubbleStore: AppConfigurationFlowUseCase,
    cmpStore: CmpStoreImpl
) : ConsentProvider<ConsentSettings.PubbleSettings> {

    val consentStore: CookieWallAction = consentStore

    val pubbleStore: ConsentDataAction = pubbleStore

    val cmpStore: CmpStore = cmpStore

    /**
     * Holds the last launched check, so an unfinished earlier check is cancelled before a new one
     * is launched.
     */
    private var pendingJob: Job? = null

    override fun show(
        activity: ComponentActivity,
        privacyOptionsRequired: Boolean,
        onSuccess: CmpFinishedCallback,
        onFailure: ConsentFailureHandler
    ) {

        if (privacyOptionsRequired) {

            val intent = Intent(activity, PubbleConsentActivity::class.java)
                .putExtras(
                    Bundle().apply {
                        putBoolean("showCurrentConsent", privacyOptionsRequired)
                    }
                )
            activity.startActivity(intent)
        } else {
            pendingJob?.cancel()
            // launchWhenCreated holds the block until the activity's lifecycle is at least
            // CREATED.
            pendingJob = activity.lifecycleScope.launchWhenCreated {
                PubbleConsentCoroutine(this@PubbleConsentProvider, onSuccess, activity).run()
            }
        }
    }
}
