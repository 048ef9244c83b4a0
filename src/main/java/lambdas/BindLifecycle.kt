package lambdas

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import viewbinding.FragmentViewBindingDelegate

/**
 * A value made by [initializer] on first access while the fragment has a view, kept until that view
 * is destroyed and made anew for the next one.
 */
fun <F : Fragment, T : Any> F.bindLifecycle(initializer: () -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingDelegate({ initializer() }, {})
