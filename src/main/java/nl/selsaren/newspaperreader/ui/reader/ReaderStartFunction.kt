/*
 * Launches loadIssue in viewModelScope, so the load runs asynchronously and is cancelled when the
 * view model is cleared.
 */
package nl.selsaren.newspaperreader.ui.reader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReaderStartFunction(private val host: ReaderViewModel) : () -> Unit {
    override fun invoke() {
        host.viewModelScope.launch {
            loadIssue(host)
        }
    }
}
