/*
 * Gives ViewPager2 one article fragment per ArticleTarget. Each fragment is built by
 * ArticleFragmentProvider from the target's articleId and carries the full target in its
 * arguments.
 */
package article

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.ArticleTarget
import routing.ArticleFragmentProvider
import reader.data.ReaderArticleData

class ArticlePagerAdapter(
    fragment: Fragment,
    val targetList: List<ArticleTarget>,
    val articleFragmentProvider: ArticleFragmentProvider,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        val data = ReaderArticleData(articleId = targetList[position].articleId)
        return articleFragmentProvider.create(data).also {
            // Adds to any arguments the provider already set instead of replacing them, storing
            // the target under ARGS_ARTICLE_KEY.
            it.arguments = (it.arguments ?: Bundle()).apply {
                putParcelable(ArticlePagerFragment.ARGS_ARTICLE_KEY, targetList[position])
            }
        }
    }

    override fun getItemCount(): Int = targetList.size
}
