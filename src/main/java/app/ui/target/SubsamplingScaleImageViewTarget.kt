package app.ui.target

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Coil target for a zoomable image view: the loaded image goes in as a bitmap; the placeholder and
 * the error drawable are shown the same way while there is no image.
 */
class SubsamplingScaleImageViewTarget(private val view: SubsamplingScaleImageView) : Target {

    override fun onStart(placeholder: Drawable?) {
        placeholder?.let { view.setImage(ImageSource.bitmap(it.toBitmap())) }
    }

    override fun onError(error: Drawable?) {
        error?.let { view.setImage(ImageSource.bitmap(it.toBitmap())) }
    }

    override fun onSuccess(result: Drawable) {
        view.setImage(ImageSource.bitmap(result.toBitmap()))
    }
}
