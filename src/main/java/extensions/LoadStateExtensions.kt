package extensions

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * True when the refresh, prepend or append load has failed.
 */
fun CombinedLoadStates.hasUnsupportedState(): Boolean =
    refresh is LoadState.Error || prepend is LoadState.Error || append is LoadState.Error
