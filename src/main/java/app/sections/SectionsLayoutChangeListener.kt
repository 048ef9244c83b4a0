package app.sections

import android.view.View
import android.widget.LinearLayout
import kotlin.math.roundToInt
import nl.selsaren.newspaperreader.databinding.FragmentNewspaperSectionSelectionBinding

/**
 * Once the sheet is laid out, limits the section list to 40% of the screen when the sheet would
 * fill it.
 */
class SectionsLayoutChangeListener(private val fragment: SectionSelectionFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        val list = FragmentNewspaperSectionSelectionBinding.bind(fragment.requireView()).sectionsRecyclerView
        val params = list.layoutParams as LinearLayout.LayoutParams
        if (view.height >= view.rootView.height) {
            params.height = (view.rootView.height * 0.4).roundToInt()
        }
        list.layoutParams = params
    }
}
