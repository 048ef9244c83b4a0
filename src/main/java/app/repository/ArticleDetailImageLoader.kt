package app.repository

import android.net.Uri
import app.model2.ArticleTargetImage
import kotlinx.coroutines.CoroutineScope
import reader.data.ArticleDetailImage
import java.io.File

/**
 * One image of an article detail, from the issue package; null when the package lacks it.
 */
class ArticleDetailImageLoader(
    private val pkgDirectory: File,
    private val articleTargetImage: ArticleTargetImage,
    private val issueId: String,
    private val repository: NewspaperRepositoryImpl,
) : suspend (CoroutineScope) -> ArticleDetailImage? {
    override suspend fun invoke(scope: CoroutineScope): ArticleDetailImage? =
        File(pkgDirectory, articleTargetImage.imageRelativePath)
            .takeIf { it.isFile }
            ?.let { ArticleDetailImage(Uri.fromFile(it)) }
}
