/*
 * Pushes each UI state from the fragment's view model into its banner adapter while the fragment's
 * view is at least started.
 */
package solrolio.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment

internal object InitObserverCollector {

  suspend fun collect(
    fragment: SolroLioFragment
  ): Unit = fragment.run {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels handling of an older state once a newer one arrives.
        solroLioViewModel.uiState.collectLatest {
                bannerProvider.value.submitList(it)
        }
    }
  }
}
