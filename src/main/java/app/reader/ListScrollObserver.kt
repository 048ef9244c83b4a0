/*
 * Takes a list position and writes it into the x field of the teaser list's LinearLayoutManager.
 * It writes a value computed from that same manager into y, then calls n0() on it.
 */
package app.reader

import androidx.recyclerview.widget.LinearLayoutManager
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ListScrollObserver(private val fragment: ReaderFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val layoutData = with(fragment.binding) {
            val layoutManager = teaser.layoutManager as LinearLayoutManager
            val scrollingOffset =
                    (5 * fragment.requireContext().resources.displayMetrics.density).toInt()
            val totalSpace = layoutManager.N0() - layoutManager.M0() - scrollingOffset
            layoutManager to totalSpace
        }

        with(layoutData.first) {
            x = position
            y = layoutData.second
            z?.a = -1
            n0()
        }
    }
}
