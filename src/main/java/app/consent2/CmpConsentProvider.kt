/*
 * Shows the consent layer through the consentmanager SDK. The settings are copied into CMPConfig
 * when the provider is built, and each show call creates a tool instance on the application
 * context. Closing the view and the layer not opening both count as success, while SDK errors
 * reach onFailure through MessageForwarder.
 */
package app.consent2

import app.di.CmpFinishedCallback
import app.di.ConsentFailureHandler
import callbacks.ConsentErrorCallback
import consentsettings.ConsentSettings
import androidx.activity.ComponentActivity
import net.consentmanager.sdk.CMPConsentTool
import net.consentmanager.sdk.consentlayer.model.CMPConfig

class CmpConsentProvider(
    settings: ConsentSettings.CmpSettings
) : ConsentProvider<ConsentSettings.CmpSettings> {

    /**
     * apply writes these four fields on the CMPConfig receiver itself and keeps that same receiver
     * as config.
     */
    private val config = CMPConfig.apply {

        id = settings.id
        appName = settings.appName
        serverDomain = settings.serverDomain
        language = settings.language
    }

    override fun show(
        activity: ComponentActivity,
        privacyOptionsRequired: Boolean,
        onSuccess: CmpFinishedCallback,
        onFailure: ConsentFailureHandler
    ) {

        val applicationContext = activity.applicationContext

        val onSuccessWrapper = { onSuccess() }

        val failureForwarder = MessageForwarder(onFailure)

        // The same success wrapper backs both the close and not-opened callbacks, so either
        // outcome finishes the flow as success.
        val tool = CMPConsentTool.createInstance(
            applicationContext,
            config,
            null,
            CloseCallback(onSuccessWrapper),
            NotOpenedCallback(onSuccessWrapper),
            ConsentErrorCallback(failureForwarder)
        )

        // Privacy options open the tool view directly. Otherwise checkAndOpenConsentLayer is
        // called with a null second argument.
        if (privacyOptionsRequired) {
            tool.openCmpConsentToolView(applicationContext)
        } else {
            tool.checkAndOpenConsentLayer(
                applicationContext,
                null
            )
        }
    }
}
