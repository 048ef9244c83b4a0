/*
 * Room queries on the savedArticles table. One query observes a single row by page and title as a
 * Flow. Others delete, insert or upsert rows. replaceSavedArticles chains deleteAll and
 * insertArticles inside one transaction.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.entity.SavedArticleEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SavedArticlesQueries {

    @Query("SELECT * FROM savedArticles WHERE page = :page AND title = :title")
    abstract fun observeByPage(page: Int, title: String): Flow<SavedArticleEntity?>

    /**
     * Deletes every row whose page and title both match, and returns nothing.
     */
    @Query("DELETE FROM savedArticles WHERE page = :page AND title = :title")
    abstract suspend fun findByPageAndTitle(page: Int, title: String)

    @Insert
    abstract suspend fun insertArticles(articles: List<SavedArticleEntity>)

    @Upsert
    abstract suspend fun upsert(article: SavedArticleEntity)

    @Query("DELETE FROM savedArticles")
    abstract suspend fun deleteAll()

    // Clears the table, then stores the given articles.
    @Transaction
    open suspend fun replaceSavedArticles(articles: List<SavedArticleEntity>) {
        // Under @Transaction the delete and insert commit together, so if insertArticles throws,
        // the delete is rolled back as well.
        deleteAll()
        insertArticles(articles = articles)
    }
}
