/*
 * Implements RemoteDataService over the SavedArticlesQueries DAO, turning article id and type
 * pairs into SavedArticleEntity rows. It covers single upserts, full replacement from a key list,
 * deletion of every row, and a paged observation wrapped in ArticlePager.
 */
package app.config.datasource

import app.config.ArticleKey
import app.entity.SavedArticleEntity
import app.paging.ArticlePager
import contracts.RemoteDataService
import data.dao.SavedArticlesQueries

class SavedArticlesLocalDataSourceImpl(
    private val savedArticlesDao: SavedArticlesQueries
) : RemoteDataService {
    /**
     * Builds the pager over the DAO's observation for this id and type, passing 1 as its second
     * argument.
     */
    override fun findEpisode(articleId: Int, articleType: String): ArticlePager =
        ArticlePager(savedArticlesDao.observeByPage(articleId, articleType), 1)

    override suspend fun fetchSegment(articleId: Int, articleType: String) {
        savedArticlesDao.upsert(
            SavedArticleEntity(articleId = articleId, articleType = articleType)
        )
    }

    /**
     * Maps every key to an entity first, so the DAO gets the whole list in one
     * replaceSavedArticles call; an empty list is passed through as is.
     */
    override suspend fun submitList(list: List<ArticleKey>) {
        val entities = list.map { key ->
            SavedArticleEntity(articleId = key.articleId, articleType = key.articleType)
        }
        savedArticlesDao.replaceSavedArticles(entities)
    }

    /**
     * Clears every saved row, not only those for one article.
     */
    override suspend fun refresh() {
        savedArticlesDao.deleteAll()
    }

    override suspend fun fetchEpisodes(articleId: Int, articleType: String) {
        savedArticlesDao.findByPageAndTitle(articleId, articleType)
    }
}
