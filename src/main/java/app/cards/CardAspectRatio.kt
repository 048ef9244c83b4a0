package app.cards

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Gives a card inside a ConstraintLayout the aspect ratio of its image; without both sizes the
 * ratio is cleared. A card in any other parent keeps its size.
 */
object CardAspectRatio {
    fun apply(view: View, width: Int?, height: Int?) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.dimensionRatio = if (width != null && height != null && width > 0 && height > 0) "$width:$height" else null
        view.layoutParams = params
    }
}
