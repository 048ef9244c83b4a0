package app.util

import android.content.Context
import java.io.Closeable
import java.io.File

/**
 * The app's cache directory, created first if the system removed it.
 */
fun Context.cacheDirectory(): File = cacheDir.apply { mkdirs() }

/**
 * Closes this, ignoring a checked failure; a RuntimeException still propagates.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}
