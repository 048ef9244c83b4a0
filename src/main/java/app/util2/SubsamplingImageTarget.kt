/*
 * Acts as a Coil view target that shows a reader page's file in a SubsamplingScaleImageView.
 * Loading starts with the file as the source, and a successful load adds the decoded drawable as a
 * cached preview bitmap.
 */
package app.util2

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.util.component1
import androidx.core.util.component2
import app.model2.ReaderPage
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import androidx.core.graphics.drawable.toBitmap
import coil.target.ViewTarget

class SubsamplingImageTarget(page: ReaderPage, override val view: SubsamplingScaleImageView) : ViewTarget<SubsamplingScaleImageView> {
    val source = ImageSource.uri(Uri.fromFile(page.file))
    val size = page.size

    override fun onStart(placeholder: Drawable?) {
        view.setImage(source)
    }

    override fun onError(error: Drawable?) {}

    override fun onSuccess(result: Drawable) {
        val (width, height) = size
        // The preview overload needs the full image dimensions, so they are taken from page.size.
        val baseSource = source.dimensions(width, height)
        val cachedImage = result.toBitmap()
        val newSource = ImageSource.cachedBitmap(cachedImage)
        view.setImage(baseSource, newSource)
    }
}
