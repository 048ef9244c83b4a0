/*
 * Hosts the reader pages in a RecyclerView, attaches a scroll listener helper, and draws the
 * helper's shadow decoration on top of everything after the normal drawing pass.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import app.reader.ReaderViewHelper
import app.reader.ShadowHelper

class ReaderRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs) {

    val decorations = ShadowHelper(this)

    init {
        addOnScrollListener(ReaderViewHelper(this))
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        decorations.delegate.draw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The shadow spans the full width at its intrinsic height from the top edge and is resized
        // on every size change.
        decorations.shadowDrawable.setBounds(0, 0, width, decorations.shadowDrawable.intrinsicHeight)
    }
}
