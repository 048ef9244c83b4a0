/*
 * Receives calls from JavaScript in a WebView and turns each into a ViewCommand. Each command goes
 * to EventProcessorUseCase on a coroutine in the bridge's own scope. Calls return at once and
 * never report a result back to JavaScript.
 */
package app.jsbridge

import android.webkit.JavascriptInterface
import nl.selsaren.pubble.core.webview.PubbleJsBridge as JsBridge
import app.logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import usecase.EventProcessorUseCase
import app.actions.ViewCommands.ViewCommand
import app.actions.ViewCommands.ViewCommand.NavigateTo
import app.actions.ViewCommands.ViewCommand.TabSelection
import app.actions.ViewCommands.ViewCommand.ToggleVoiceOver
import app.actions.ViewCommands.ViewCommand.Track

class JsBridgeImpl(
    private val eventProcessor: EventProcessorUseCase,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher
) : JsBridge {

    /**
     * SupervisorJob keeps one failed event from cancelling the scope, so later events still
     * dispatch.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * JavascriptInterface exposes the method to page scripts. The WebView calls it on a background
     * thread, not the main thread.
     */
    @JavascriptInterface
    override fun track(eventJson: String) = dispatchEvent(Track(eventJson))

    @JavascriptInterface
    override fun setEnableVoiceOver(isEnabled: Boolean) = dispatchEvent(ToggleVoiceOver(isEnabled))

    @JavascriptInterface
    override fun openGallery(eventJson: String) {
        // The JSON gets "name" set to "appGallery", replacing any existing name. Malformed input
        // throws JSONException before anything is dispatched.
        val event = JSONObject(eventJson).put("name", "appGallery").toString()
        dispatchEvent(NavigateTo(event))
    }

    @JavascriptInterface
    override fun navigateTo(destinationJson: String) = dispatchEvent(NavigateTo(destinationJson))

    @JavascriptInterface
    override fun selectTab(tab: String) = dispatchEvent(TabSelection(tab))

    // Processes the event in the bridge scope; failures are only logged.
    private fun dispatchEvent(event: ViewCommand) {
        // Fire-and-forget: order of completion across events depends on the dispatcher, and
        // nothing is cancelled when the bridge is discarded.
        scope.launch {
            eventProcessor.process(event)
                .onFailure { Logger2.e(it, "Failed to process JsBridgeEvent: $event") }
        }

    }
}
