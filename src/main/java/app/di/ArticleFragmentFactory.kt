package app.di

import android.os.Bundle
import nl.selsaren.pubble.article.ui.ArticleFragment2
import reader.data.ReaderArticleData
import routing.ArticleFragmentProvider
import screens.ScreenFragment

class ArticleFragmentFactory : ArticleFragmentProvider {
    override fun create(articleData: ReaderArticleData): ScreenFragment {
        return ArticleFragment2().apply {
            // The fragment expects its id as an Int argument.
            val articleId = articleData.articleId.toInt()
            // The "articleId" key must match what ArticleFragment2 reads from its arguments.
            arguments = Bundle().apply { putInt("articleId", articleId) }
        }
    }
}
