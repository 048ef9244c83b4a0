/*
 * Observes consumable LiveData for an owner, passing each unconsumed value once to the callback.
 */
package app.util2

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

fun <T : Any> LiveData<ConsumableValue<T>>.observeConsumed(
    owner: LifecycleOwner,
    callback: (T) -> Unit
) {
    observe(owner, ConsumableValue.ConsumableObserver<T> { callback(it) })
}
