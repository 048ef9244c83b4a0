/*
 * Renders each article UI state into the fragment's views. Success content goes to a web view or
 * an image view, and the image list goes to the pager. The fragment's articleState observer calls
 * it on every change.
 */
package article

import androidx.core.view.isVisible
import app.util2.UiState
import coil.ImageLoader
import coil.load
import nl.selsaren.newspaperreader.databinding.FragmentNewspaperArticleBinding
import org.koin.core.component.get
import reader.data.ArticleContent

class ArticleStateHandler(
    private val binding: FragmentNewspaperArticleBinding,
    private val fragment: ArticleFragment2
) : (UiState<ArticleContent>) -> Unit {
    override fun invoke(state: UiState<ArticleContent>) {
        val binding = binding

        // Only Success shows the web container and only Idle shows the error message; any other
        // state hides both.
        binding.webviewContainer.isVisible = state is UiState.Success
        binding.errorMessage.isVisible = state is UiState.Idle

        if (state is UiState.Success) {
            // Image content hides the web container again and is drawn by Coil, using the
            // ImageLoader from Koin.
            binding.webviewContainer.isVisible = state.data !is ArticleContent.Image
            // The list is submitted on every success, and the pager is hidden when the list is
            // empty.
            fragment.imageAdapter.submitList(state.data.images)
            binding.articleImagesViewPager.isVisible = state.data.images.isNotEmpty()

            when (val data = state.data) {
                is ArticleContent.Image -> {
                    binding.articleImageView.load(uri = data.uri, imageLoader = fragment.get<ImageLoader>())
                }

                is ArticleContent.HtmlFile -> {
                    binding.articleWebView.loadUrl(data.articleFileUri.toString())
                }

                is ArticleContent.HtmlUrl -> {
                    // Remote HTML is loaded together with the request headers the content carries.
                    binding.articleWebView.loadUrl(data.url, data.headers)
                }

                is ArticleContent.HtmlContent -> {
                    binding.articleWebView.loadDataWithBaseURL(null, null, "text/html; charset=utf-8", "UTF-8", null)
                }
            }
        }
    }
}
