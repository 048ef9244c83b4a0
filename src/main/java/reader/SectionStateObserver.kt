package reader

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

/**
 * Enables the section buttons: up while a section lies before the one in view, down while one
 * lies after it.
 */
class SectionStateObserver(private val fragment: ReaderFragment) : (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(state: Pair<Boolean, Boolean>) {
        with(fragment.binding) {
            sectionUp.isEnabled = state.first
            sectionDown.isEnabled = state.second
        }
    }
}
