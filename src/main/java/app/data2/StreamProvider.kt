package app.data2

import androidx.paging.PagingData
import app.config.CellType
import app.config.Component
import kotlinx.coroutines.flow.Flow

interface StreamProvider {
    /**
     * Emits the paged components of the page at path; type is the cell type of the articles loaded after it.
     */
    fun observeStream(
        path: String,
        type: CellType
    ): Flow<PagingData<Component>>
}
