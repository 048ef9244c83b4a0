/*
 * Maps a flow of optional consent data to a flow of booleans, one for each upstream value, by
 * wrapping the downstream collector on each collection.
 */
package usecase

import app.config.ConsentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebViewPrivacyFlow(private val upstream: Flow<ConsentData?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(WebViewPrivacyFlowCollector(collector))
    }

    class WebViewPrivacyFlowCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<ConsentData?> {

        override suspend fun emit(value: ConsentData?) {
            // The result is true only for a TC string; null, CMP import and cookie permissions all
            // yield false.
            when (value) {
                is ConsentData.TcString -> downstream.emit(true)
                null, is ConsentData.CmpImport, is ConsentData.CookiePermissions -> downstream.emit(
                    false
                )
            }
        }
    }
}
