/*
 * Makes a plain Activity a LifecycleOwner: a LifecycleRegistry holds the state, ReportFragment
 * injected in onCreate feeds it lifecycle events, and onSaveInstanceState lowers it before state
 * is saved. Key events go first to KeyEventDispatcher's pre-hierarchy step on the decor view, then
 * through KeyEventDispatcher, which calls back into superDispatchKeyEvent for the Activity's
 * normal dispatch.
 */
package app.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

open class LifecycleActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component {
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            true
        } else KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            true
        } else super.dispatchKeyShortcutEvent(event)
    }

    /**
     * KeyEventDispatcher.dispatchKeyEvent calls this to reach Activity's own dispatch; calling
     * this class's dispatchKeyEvent here instead would loop back into KeyEventDispatcher.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportFragment.injectIfNeededIn(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Moving the registry down to CREATED before super dispatches the pause and stop events,
        // so observers stop touching the UI before its state is saved.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }
}
