package menu

import app.actions.MenuAction
import app.actions.MenuActions
import app.config.TopMenuItem
import app.data2.BookmarkSource
import kotlinx.coroutines.flow.Flow
import usecase.GetTopMenuFlow

/**
 * The news screen's tabs: the configuration's top menu, as the items the app can show.
 */
class MenuSource : MenuActions {

    lateinit var menuRepository: BookmarkSource

    override fun invoke(command: MenuAction): Flow<List<TopMenuItem>> =
        GetTopMenuFlow(menuRepository.observeBookmarks())
}
