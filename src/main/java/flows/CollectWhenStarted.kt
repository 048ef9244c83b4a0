package flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util2.ConsumableValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hands each value of this flow to [action] while [owner] is at least started: collection stops
 * when it goes to the background and starts again when it comes back.
 */
fun <T> Flow<T>.collectWhenStarted(owner: LifecycleOwner, action: (T) -> Any?) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}

/**
 * The same for one-off events held in LiveData: each event reaches [action] once, while [owner]
 * is at least started.
 */
fun <T> LiveData<ConsumableValue<T>>.collectWhenStarted(owner: LifecycleOwner, action: (T) -> Any?) {
    observe(owner, ConsumableValue.ConsumableObserver { action(it) })
}
