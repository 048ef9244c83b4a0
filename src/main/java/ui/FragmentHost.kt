package ui

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner that observers are bound to.
 */
typealias FragmentHost = LifecycleOwner
