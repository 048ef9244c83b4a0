package app.livedata.merge

import android.graphics.BitmapFactory
import android.util.Size
import java.io.File

/**
 * The files directly in [path] that pass [filter]; none when [path] is not a readable directory.
 */
fun ImageFileFinder(path: File, filter: (File) -> Boolean): List<File> =
    path.listFiles()?.filter { it.isFile && filter(it) }.orEmpty()

/**
 * The pixel size of [image], read from its header without decoding the pixels; null when the file
 * is not an image that Android can decode.
 */
fun ImageSizeReader(image: File): Size? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(image.path, options)
    return if (options.outWidth > 0 && options.outHeight > 0) Size(options.outWidth, options.outHeight) else null
}
