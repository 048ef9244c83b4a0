package article

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.model2.ArticleTarget
import app.repository.NewspaperRepository
import app.util2.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reader.data.ArticleContent
import reader.data.ReaderEvent
import tracking.PageEventListener
import java.io.File

/**
 * One article of a downloaded issue: its content read from the issue's package under
 * [storageDir], the selected image with its caption, and the article-read event.
 */
class ArticleViewModel2(
    private val repository: NewspaperRepository,
    private val target: ArticleTarget,
    private val storageDir: File,
    private val listener: PageEventListener,
) : ViewModel() {

    val isActive = MutableLiveData(false)

    private val state = MutableLiveData<UiState<ArticleContent>>(UiState.Loading)
    val articleState: LiveData<UiState<ArticleContent>> = state

    private val selectedImage = MutableLiveData(0)

    val imageCollectionLabel: LiveData<ImageCollectionLabel> =
        selectedImage.map { ImageCollectionLabel(it + 1, target.articleImages.size) }

    val imageCaptionUrl: LiveData<String?> = selectedImage.map { position ->
        target.articleImages.getOrNull(position)?.captionRelativePath
            ?.let { File(packageDirectory(), it) }
            ?.takeIf { it.isFile }
            ?.let { Uri.fromFile(it).toString() }
    }

    /**
     * The reader's font scale setting, in percent.
     */
    val textZoom: LiveData<Int> = repository.getPageLimitFlow().asLiveData()

    /**
     * Swiping and scrolling are handed to the views while this article is the one shown.
     */
    val nativeGesturesEnabled: LiveData<Boolean> = isActive

    private var loadJob: Job? = null

    fun onStart(target: ArticleTarget) {
        if (loadJob == null || state.value !is UiState.Success<*>) {
            loadJob = viewModelScope.launch {
                state.value = UiState.Loading
                val content = runCatching {
                    repository.getArticleDetail(
                        pkgDirectory = packageDirectory(),
                        issueId = target.newspaperIssueId,
                        articleId = target.articleId,
                        pageFrameRelativePath = target.pageFrameRelativePath,
                        metadata = target.articleImages,
                    )
                }.getOrNull()
                state.value = if (content != null) UiState.Success(content) else UiState.Idle()
            }
        }
        listener.onStatusChanged(ReaderEvent.Article(target.articleId))
    }

    fun onResume(height: Int) {
        isActive.value = height > 0
    }

    fun onImageSelected(position: Int) {
        selectedImage.value = position
    }

    fun onDestroy(readPercentage: Int) {
        isActive.value = false
    }

    /**
     * The toolbar title shows once the article's content could not be shown in the view.
     */
    fun showOrHideFlow(): LiveData<Boolean> = state.map { it !is UiState.Success<*> }

    private fun packageDirectory(): File = File(storageDir, target.newspaperIssueId)
}
