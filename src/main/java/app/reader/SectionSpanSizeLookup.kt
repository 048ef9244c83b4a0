package app.reader

import androidx.recyclerview.widget.GridLayoutManager
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class SectionSpanSizeLookup(private val fragment: ReaderFragment) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Any view type other than 0, 1 or 2 throws, so a new type needs a case here.
     */
    override fun getSpanSize(position: Int): Int {
        // View type 1 spans both columns, types 0 and 2 take a single column
        return when(fragment.overviewAdapter.getItemViewType(position)) {
            1 -> 2
            0, 2 -> 1
            else -> throw IllegalStateException()
        }
    }
}
