package app.delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import viewbinding.viewBinding as bindingOf

/**
 * The fragment's view bound through [T]'s static bind(View), as the view-binding generator writes
 * it; the binding lives as long as the fragment's view.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    return bindingOf { view -> T::class.java.cast(bind.invoke(null, view))!! }
}
