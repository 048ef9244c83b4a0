/*
 * When hasMultiplePages is true or still unset, this looks up the section of the current page,
 * using page 0 if no position is stored. It then posts a ShowSectionSelection navigation event. A
 * page without a section posts nothing.
 */
package app.reader

import android.view.View
import app.model2.SelectableItem
import nl.selsaren.newspaperreader.ui.reader.ReaderAction
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment
import app.util2.ConsumableValue

class SectionClickHandler(private val fragment: ReaderFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            if (hasMultiplePages.value != false) {
                val position = pagePosition.value?.paper ?: 0
                newspaperDataView.value?.pages?.get(position)?.section?.let {
                    val section = SelectableItem(it.id, it.name)
                    navigationEvents.value = ConsumableValue(ReaderAction.ShowSectionSelection(section))
                }
            }
        }
    }
}
