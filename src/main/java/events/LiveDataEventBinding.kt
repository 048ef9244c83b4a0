package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util2.ConsumableValue

/**
 * Observes one-off events for as long as [owner] is active: each event reaches [onEvent] once,
 * even when the observer is attached again (a new view, a configuration change).
 */
fun <T> LiveData<ConsumableValue<T>>.bind(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner, ConsumableValue.ConsumableObserver(onEvent))
}
