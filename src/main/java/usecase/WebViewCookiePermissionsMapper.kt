/*
 * Turns optional consent data into an optional pair. Only cookie permissions produce a pair, keyed
 * "cookie-permissions" with the permission data as its value, and every other case, null included,
 * emits null.
 */
package usecase

import app.config.ConsentData
import kotlinx.coroutines.flow.FlowCollector

class WebViewCookiePermissionsMapper(
    private val downstream: FlowCollector<Pair<String, String>?>
) : FlowCollector<ConsentData?> {

    override suspend fun emit(value: ConsentData?) {
        when (value) {
            is ConsentData.TcString -> downstream.emit(null)
            is ConsentData.CmpImport -> downstream.emit(null)
            is ConsentData.CookiePermissions -> downstream.emit("cookie-permissions" to value.data)
            null -> downstream.emit(null)
        }
    }
}
