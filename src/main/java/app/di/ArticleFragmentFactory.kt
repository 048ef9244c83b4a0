/*
 * Builds the article fragment for reader article data, passing the article id as an Int argument
 * under the key "articleId".
 */
package app.di

import android.os.Bundle
import nl.selsaren.pubble.article.ui.ArticleFragment2
import reader.data.ReaderArticleData
import routing.ArticleFragmentProvider
import androidx.fragment.app.Fragment

class ArticleFragmentFactory : ArticleFragmentProvider {
    override fun create(articleData: ReaderArticleData): Fragment {
        return ArticleFragment2().apply {
            val articleId = articleData.articleId.toInt()
            arguments = Bundle().apply { putInt("articleId", articleId) }
        }
    }
}
