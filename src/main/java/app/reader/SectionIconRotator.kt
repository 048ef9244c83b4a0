/*
 * Animates the section icon over 200 ms to an absolute 180 degrees when expanded, and back to 0
 * otherwise.
 */
package app.reader

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class SectionIconRotator(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(isSectionExpanded: Boolean) {
        val rotation = if (isSectionExpanded) 180f else 0f
        with(fragment.binding) {
            toolbarSectionSelectionIcon.animate().setDuration(200).rotation(rotation)
        }
    }
}
