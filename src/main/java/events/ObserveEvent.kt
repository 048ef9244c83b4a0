package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util2.ConsumableValue

/**
 * Observes one-off events while [owner] is active: each event reaches [onEvent] once, also when
 * the observer is attached again.
 */
fun <T> LiveData<ConsumableValue<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner, ConsumableValue.ConsumableObserver(onEvent))
}
