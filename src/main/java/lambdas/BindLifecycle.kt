package lambdas

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import viewbinding.FragmentViewBindingDelegate

/**
 * A value made by [create] on first access while the fragment has a view, and dropped when that
 * view is destroyed, so the next view gets a new one.
 */
fun <F : Fragment, T : Any> F.bindLifecycle(create: () -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingDelegate<F, T>({ create() }, {})
