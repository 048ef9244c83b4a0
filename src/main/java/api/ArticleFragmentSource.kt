package api

import androidx.fragment.app.Fragment
import reader.data.ReaderArticleData

/**
 * How the e-paper reader gets the fragment that shows one article of an issue.
 */
interface ArticleFragmentSource {
    fun create(articleData: ReaderArticleData): Fragment
}
