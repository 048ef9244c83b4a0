package data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.MediaSessionEntity
import app.entity.SavedArticleEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SavedArticlesDao {

    @Insert
    abstract suspend fun insert(values: MediaSessionEntity)

    /**
     * This reads the savedArticles table, not media sessions, and re-emits whenever that table
     * changes.
     */
    @Query("SELECT * FROM savedArticles ORDER BY objectId")
    abstract fun observeArticles(): Flow<List<MediaSessionEntity>>

}
