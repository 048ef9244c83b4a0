/*
 * Wraps a function as a LiveData observer whose equality follows that function, and checks whether
 * a destination or any graph enclosing it has a given id, answering false for a null destination.
 */
package nl.selsaren.pubble

import androidx.lifecycle.Observer
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import kotlin.jvm.internal.FunctionAdapter

internal object NavGraphSearch {
    class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) { this.function(value) }

        /**
         * Two adapters around one function compare equal and share a hash code.
         */
        override fun equals(other: Any?): Boolean =
            (other is Observer<*>) && (other is FunctionAdapter) && this.getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
    }

    @JvmStatic
    fun containsDestinationId(
        pageInfo: NavDestination?, destId: Int,
    ): Boolean =
        pageInfo?.let { p ->
            p.hierarchy
                .any { it.id == destId }
        } == true
}
