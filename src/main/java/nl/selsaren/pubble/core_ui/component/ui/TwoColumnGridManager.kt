package nl.selsaren.pubble.core_ui.component.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A vertical grid layout manager built from its span count alone.
 */
class TwoColumnGridManager(spanCount: Int) : GridLayoutManager(null as Context?, spanCount)
