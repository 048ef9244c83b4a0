package adapters

import androidx.recyclerview.widget.RecyclerView
import app.feed.viewholder.GridAdapter
import app.ui.fragments.GridStateObserver
import nl.selsaren.pubble.grid.ui.GridFragment

/**
 * How the grid's adapter is bound to its screen: the fragment whose page state follows the
 * adapter's load states.
 */
class AdapterConfig(val fragment: GridFragment)

/**
 * Hands the adapter's load states to the fragment's page state and gives the adapter to show.
 */
fun GridAdapter.bind(config: AdapterConfig): RecyclerView.Adapter<*> {
    val observer = GridStateObserver(config.fragment, this)
    addLoadStateListener { observer.invoke(it) }
    return this
}
