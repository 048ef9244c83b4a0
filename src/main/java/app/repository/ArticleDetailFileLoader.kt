package app.repository

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The article detail file of the issue package, by its path in the package; null when absent.
 */
class ArticleDetailFileLoader(
    private val pkgDirectory: File,
    private val issueId: String,
    private val relativePath: String,
    private val repository: NewspaperRepositoryImpl,
) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? =
        File(pkgDirectory, relativePath)
            .takeIf { it.isFile }
            ?.let { Uri.fromFile(it) }
}
