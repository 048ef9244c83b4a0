/*
 * Adapts two no-argument callbacks to Coil's request listener: a successful load runs
 * successCallback and a failed load runs errorCallback.
 */
package app.image

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class ImageRequestListener(
    private val errorCallback: () -> Unit,
    private val successCallback: () -> Unit,
) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = successCallback()
    override fun onError(request: ImageRequest, result: ErrorResult) = errorCallback()
}
