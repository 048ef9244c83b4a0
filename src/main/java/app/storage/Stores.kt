package app.storage

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Where a named preferences store of the app keeps its file.
 */
object Stores {
    fun create(context: Context, name: String): File = context.preferencesDataStoreFile(name)
}
