/*
 * Routes JavaScript bridge events to the article view model and ignores all other event types. A
 * tracking event is logged on a new coroutine in the view model scope, so emit does not wait for
 * the logging to finish. A voice-over event writes its enabled value into the view model's
 * voice-over state.
 */
package article.state

import androidx.lifecycle.viewModelScope
import app.config.ArticleJsBridgeEvent
import app.config.JsBridgeEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

class ArticleStateCollector<T>(
    private val model: ArticleViewModel,
) : FlowCollector<JsBridgeEvent> {

    override suspend fun emit(value: JsBridgeEvent) {
        val event = value
        if (event is ArticleJsBridgeEvent.Track) {
            model.viewModelScope.launch {
                model.handleTrack(event)
            }
        } else if (event is ArticleJsBridgeEvent.VoiceOver) {
            val arrays = event.enabled
            model.mutableVoiceOverState.value = arrays
        }
    }
}
