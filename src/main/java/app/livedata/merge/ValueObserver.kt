package app.livedata.merge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every value to [function]. Equality and hash code follow the wrapped function.
 */
class ValueObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two ValueObservers wrapping the same function compare equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == (other as? FunctionAdapter)?.let { it.functionDelegate }
        } else {
            false
        }
    }

    /**
     * Built from the wrapped function so that equal observers share a hash code.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
