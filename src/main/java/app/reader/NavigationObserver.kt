/*
 * One observer class whose kind picks the job. Kind 0 submits a teaser list to a ReaderFragment's
 * adapter, kind 1 acts on a bootstrap navigation value inside a BootstrapFragment, and any other
 * kind sets a TextView's text. The receiver and the value are cast for each kind, so a mismatched
 * pair throws ClassCastException.
 */
package app.reader

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import bootstrap.BootstrapNavigation
import callbacks.TeaserListCallback
import kotlinx.coroutines.launch
import app.config.NavigationDestination
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment
import nl.selsaren.pubble.bootstrap.ui.BootstrapFragment

class NavigationObserver(
    val receiver: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> with(receiver as ReaderFragment) {
                val list = p1 as List<Nothing>
                // The same list goes both to submitList and to the callback.
                teaserAdapter.submitList(list, TeaserListCallback(list, 3, this))
            }
            1 -> with(receiver as BootstrapFragment) {
                when (p1 as BootstrapNavigation) {
                    BootstrapNavigation.HOME -> {
                        // This navigates up first, then completes the bootstrap in a coroutine on
                        // the view model's scope rather than the fragment's.
                        findNavController().navigateUp()
                        val viewModel = navigationViewModel
                        viewModel.viewModelScope.launch {
                            viewModel.completeBootstrap()
                        }
                    }
                    BootstrapNavigation.OWN -> navigationViewModel.postRoute(NavigationDestination.Bootstrap)
                }
            }
            else -> (receiver as TextView).text = p1 as CharSequence
        }
    }
}
