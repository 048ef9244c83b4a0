/*
 * Passes each reader event to the view model's suspend handler by launching a coroutine in
 * viewModelScope, so callers need no coroutine of their own.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import reader.data.ReaderEvent
import kotlinx.coroutines.launch
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel

class ReaderActionHandler(private val viewModel: ReaderViewModel) : (ReaderEvent) -> Unit {
    override fun invoke(action: ReaderEvent) {
        viewModel.viewModelScope.launch {
            viewModel.handleReaderEvent(action)
        }
    }
}
