package comscore

/**
 * The comScore SDK, as the tracker uses it.
 */
interface ComScoreClientWrapper {
    fun setConsent(granted: Boolean)

    fun notifyViewEvent(labels: Map<String, String>)
}
