/*
 * Wraps a value so a LiveData observer hands it on at most once, marking it consumed before the
 * callback runs.
 */
package app.util2

import androidx.lifecycle.Observer

class ConsumableValue<T>(val value: T) {
    var consumed: Boolean = false
    class ConsumableObserver<T>(val callback: (T) -> Unit) : Observer<ConsumableValue<T>> {
        override fun onChanged(value: ConsumableValue<T>) {
            value.let {
                if (!it.consumed) {
                    // The flag is set before the callback, so a later redelivery of this same
                    // wrapper is skipped.
                    it.consumed = true
                    it.value?.let { content -> callback(content) }
                }
            }
        }
    }
}
