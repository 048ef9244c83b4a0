package comscore

import app.config.ApplicationDetails
import com.comscore.Analytics
import com.comscore.PublisherConfiguration

/**
 * Registers the app's comScore publisher id with the SDK when built.
 */
class ComScoreClientWrapperImpl(details: ApplicationDetails) : ComScoreClientWrapper {

    init {
        Analytics.getConfiguration().addClient(
            PublisherConfiguration.Builder().publisherId(details.comScorePublisherId.orEmpty()).build()
        )
    }

    /** comScore's user-consent label: "1" granted, "0" refused. */
    override fun setConsent(granted: Boolean) {
        Analytics.getConfiguration().setPersistentLabel("cs_ucfr", if (granted) "1" else "0")
    }

    override fun notifyViewEvent(labels: Map<String, String>) {
        Analytics.notifyViewEvent(labels)
    }
}
