/*
 * Bundles a paging stream with the player state, stored media sessions keyed by integer, and
 * component meta settings.
 */
package uistate

import androidx.paging.PagingData
import app.config.ComponentMetaSettings
import app.config.PinchPlayerState as PlayerState
import app.config.MediaSession as StoredSession

data class StatefulPagingData<T : Any>(
    val pagingData: PagingData<T>,
    val playerStateData: PlayerState,
    val storedSessions: Map<Int, StoredSession>,
    val componentMetaSettings: ComponentMetaSettings
)
