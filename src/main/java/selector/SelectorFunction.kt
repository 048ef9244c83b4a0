package selector

import app.config.ApplicationDetails

/**
 * A lazily computed value, picked by [kind]. Kind 3 is the User-Agent header of the app's requests,
 * built from the [ApplicationDetails] given as [argument].
 */
class SelectorFunction(
    private val kind: Int,
    private val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        3 -> {
            val details = argument as ApplicationDetails
            // For example "Reader/4.1.0 (com.example.reader; build 2012312443; Android 34)".
            "${details.appName}/${details.versionName} (${details.appId}; build ${details.versionCode}; Android ${details.sdkInt})"
        }
        else -> throw IllegalArgumentException("Unknown selector kind $kind")
    }
}
