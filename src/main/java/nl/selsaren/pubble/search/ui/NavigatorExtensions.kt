package nl.selsaren.pubble.search.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The navigator that hosts this fragment, or null when the fragment is not inside a navigation
 * host.
 */
internal fun Fragment.findParentNavigatorOrNull(): NavController? =
    runCatching { findNavController() }.getOrNull()
