package app.util2

import androidx.lifecycle.S_2
import ui.FragmentHost

fun <T : Any> S_2<ConsumableValue<T>>.observeConsumed(
    owner: FragmentHost,
    callback: (T) -> Unit
) {
    // Wraps the callback so each value reaches it at most once.
    e(owner, ConsumableValue.ConsumableObserver<T> { callback(it) })
}
