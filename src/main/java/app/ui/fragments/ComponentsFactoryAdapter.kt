/*
 * Names the function type that merges one paging snapshot with player state, Int-keyed stored
 * sessions and component settings into a single StatefulPagingData.
 */
package app.ui.fragments

import androidx.paging.PagingData
import uistate.StatefulPagingData
import app.config.Component
import app.config.ComponentMetaSettings
import app.config.PinchPlayerState
import app.config.MediaSession as SerializedSessionHeader

typealias ComponentsFactoryAdapter = (
    components: PagingData<Component>,
    playerState: PinchPlayerState,
    storedSessions: Map<Int, SerializedSessionHeader>,
    componentSettings: ComponentMetaSettings
) -> StatefulPagingData<Component>
