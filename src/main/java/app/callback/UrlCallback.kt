package app.callback

import timber.log.Timber

/**
 * Receives the outcome of fetching the partner ad page script: on success the script goes to
 * [target]; a failure is logged and the page goes without it. [kind] names the call site.
 */
class UrlCallback(
    val kind: Int,
    private val target: (String) -> Unit,
) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        result
            .onSuccess(target)
            .onFailure { Timber.w(it, "Loading the ad page script failed") }
    }
}
