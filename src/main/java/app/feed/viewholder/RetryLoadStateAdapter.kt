/*
 * Shows a footer row for paged loading, with a progress bar while loading and a retry button with
 * a message otherwise.
 */
package app.feed.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.R
import app.databinding.LoadStateBinding

class RetryLoadStateAdapter(private val retryAction: () -> Unit) : LoadStateAdapter<LoadStateViewHolder>() {
    init {
        // Starting as NotLoading means no footer row is shown until a load begins or fails.
        loadState = LoadState.NotLoading(false)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        with(holder.binding) {
            val isLoading = loadState is LoadState.Loading
            progressBar.isVisible = isLoading
            retryButton.isVisible = !isLoading
            errorMsg.isVisible = !isLoading
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            LoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            retryAction
        )
    }

    override fun getStateViewType(loadState: LoadState): Int {
        // Every load state uses the same view type, so one holder layout serves both loading and
        // error.
        return R.layout.load_state
    }
}
