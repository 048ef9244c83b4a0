package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A value bound to the fragment's view: made by [bind] from the view on first access, kept until
 * the view is destroyed, then handed to [onDestroy] and dropped, so the next view gets a new one.
 * Reading it while the fragment has no view throws, as viewLifecycleOwner does.
 */
fun <F : Fragment, T : Any> F.viewBinding(
    bind: (View) -> T,
    onDestroy: (T) -> Unit
): ReadOnlyProperty<F, T> = FragmentViewBindingDelegate(bind, onDestroy)

/**
 * The same with nothing to do when the view goes; a lone trailing lambda is the [bind] step.
 */
fun <F : Fragment, T : Any> F.viewBinding(bind: (View) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingDelegate(bind) {}

class FragmentViewBindingDelegate<F : Fragment, T : Any>(
    private val bind: (View) -> T,
    private val onDestroy: (T) -> Unit
) : ReadOnlyProperty<F, T> {

    private var value: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        value?.let { return it }
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        val created = bind(thisRef.requireView())
        value = created
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                val bound = value
                value = null
                if (bound != null) {
                    onDestroy(bound)
                }
            }
        })
        return created
    }
}
