/*
 * Supplies the File from the context's cacheDirectory() helper, looked up on every invocation.
 */
package app.cache

import android.content.Context
import app.util.cacheDirectory
import java.io.File

internal class DataDirectoryProvider(private val context: Context) : () -> File {
    override fun invoke(): File = context.cacheDirectory()
}
