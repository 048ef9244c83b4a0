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
     * This reads the media_sessions table and re-emits whenever that table
     * changes.
     */
    @Query("SELECT * FROM media_sessions")
    abstract fun observeArticles(): Flow<List<MediaSessionEntity>>

}
