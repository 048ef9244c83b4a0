package app.fullscreen

import app.config.WebViewConfig
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the full screen web view configs.
class FilterIsInstanceCollector<T>(
    val downstream: FlowCollector<WebViewConfig.FullScreen>
) : FlowCollector<Any?> {

    /**
     * Values of any other type are dropped silently, not passed on or rejected.
     */
    override suspend fun emit(value: Any?) {
        if (value is WebViewConfig.FullScreen) {
            downstream.emit(value)
        }
    }
}
