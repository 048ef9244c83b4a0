/*
 * Holds one fixed page size and a separate Size with the same width and height.
 */
package app.model2

import android.util.Size

object PageSizes {
    val pageSize = Size(1067, 1537)
    val pageSizeCopy = Size(pageSize.width, pageSize.height)
}
