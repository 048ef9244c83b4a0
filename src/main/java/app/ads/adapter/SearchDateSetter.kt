/*
 * Acts as a (Date) -> Unit callback; each call atomically replaces only the from date in the view
 * model state.
 */
package app.ads.adapter

import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsViewModel
import java.util.Date
import kotlinx.coroutines.flow.update

class SearchDateSetter(
    private val viewModel: WebAdvertisementsViewModel
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        viewModel.stateFlow.update {
            it.copy(from = date)
        }
    }
}
