/*
 * Maps a flow of optional consent data to an optional query-style string for the web view
 * configuration, emitting one value for each upstream value.
 */
package usecase

import app.config.ConsentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebViewConfigFlow(private val upstream: Flow<ConsentData?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        return upstream.collect(WebViewConfigFlowCollector(collector))
    }

    class WebViewConfigFlowCollector(
        private val downstream: FlowCollector<String?>
    ) : FlowCollector<ConsentData?> {

        override suspend fun emit(value: ConsentData?) {
            // Only TC string and CMP import data yield text: for example, a TcString holding "abc"
            // gives "tcString=abc", while cookie permissions and null both give null.
            when (value) {
                is ConsentData.TcString -> downstream.emit("tcString=${value.string}")
                is ConsentData.CmpImport -> downstream.emit("cmpimport=${value.data}")
                is ConsentData.CookiePermissions -> downstream.emit(null)
                null -> downstream.emit(null)
            }
        }
    }
}
