package web2

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner, DefaultLifecycleObserver {

    private val registry = LifecycleRegistry(this)

    // Lifecycle owner of the view tree the item view is attached to.
    private val owner by lazy {
        // The first lookup's result, even null, is kept; with null, only the holder's own state
        // changes.
        itemView.findViewTreeLifecycleOwner()
    }

    init {
        registry.currentState = Lifecycle.State.INITIALIZED
    }

    open fun onStart() {
        registry.currentState = Lifecycle.State.STARTED
        owner?.lifecycle?.addObserver(this)
    }

    open fun onDestroy() {
        registry.currentState = Lifecycle.State.CREATED
        owner?.lifecycle?.removeObserver(this)
    }

    final override val lifecycle: Lifecycle
        get() = registry

    /**
     * When the tree's owner is destroyed, the holder stops too and stops observing.
     */
    final override fun onDestroy(owner: LifecycleOwner) =
        onDestroy()
}
