package bindingdelegate

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import viewbinding.viewBinding

/**
 * A binding made by [viewBinder] from the fragment's view on first access and kept while the view
 * lives (the binder looks the views up itself, as the screens' hand-written binders do).
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.bind(viewBinder: () -> Any?): ReadOnlyProperty<Fragment, T> =
    viewBinding { viewBinder() as T }
