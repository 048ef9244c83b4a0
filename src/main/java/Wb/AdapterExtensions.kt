package Wb

import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The paged list with the banner rows above it and the footer below it, the footer following the
 * list's append state.
 */
fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.withBanner(
    banner: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    footer: LoadStateAdapter<out RecyclerView.ViewHolder>,
): ConcatAdapter {
    addLoadStateListener { footer.loadState = it.append }
    return ConcatAdapter(banner, this, footer)
}
