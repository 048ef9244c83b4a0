package app.image

import V2.f_2
import V2.h_2
import V2.o_2

/**
 * Both callbacks ignore the request and result they receive.
 */
internal class ImageRequestListener(
    private val errorCallback: () -> Unit,
    private val successCallback: () -> Unit,
) : h_2.b_2 {
    override fun a(request: h_2, result: o_2) = successCallback()
    override fun b(request: h_2, result: f_2) = errorCallback()
}
