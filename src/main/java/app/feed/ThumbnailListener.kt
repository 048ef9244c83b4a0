/*
 * An image request listener that shows the teaser thumbnail when the image loads and hides it when
 * loading fails. Because isVisible false makes the view gone, a failed image takes up no space in
 * the row.
 */
package app.feed

import androidx.core.view.isVisible
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import databinding.TeaserBinding

class ThumbnailListener(

    private val teaserBinding: TeaserBinding,
    private val thumbnailBinding: TeaserBinding

) : ImageRequest.Listener {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

        thumbnailBinding.thumbnail.isVisible = true
    }

    override fun onError(request: ImageRequest, error: ErrorResult) {

        teaserBinding.thumbnail.isVisible = false
    }
}
