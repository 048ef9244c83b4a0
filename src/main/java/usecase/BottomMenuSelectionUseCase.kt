/*
 * Builds a bottom-navigation event for a tapped menu item by loading the locally stored bottom
 * menu and finding the entry whose name matches the command's name, ignoring case.
 */
package usecase

import app.actions.ProcessItemCommands
import app.actions.ProcessItemCommands.ProcessItemCommand
import app.config.BottomNavigationEvent
import app.data2.BookmarkSource
import app.mapping.toAction

class BottomMenuSelectionUseCase(
    private val menuRepository: BookmarkSource
) : ProcessItemCommands {
    override suspend fun execute(
        command: ProcessItemCommand.ProcessItem
    ): Result<BottomNavigationEvent> {
        val title = command.name
        // A failed menu load, no matching entry, or a null route from toAction each becomes a
        // failed Result instead of a thrown exception.
        return runCatching {
            val menuMyNews = menuRepository.getLocalBottomMenu().getOrThrow()
            BottomNavigationEvent(
                tabId = command.id,
                route = requireNotNull(
                    menuMyNews.first { it.name.lowercase() == title.lowercase() }
                        .let {
                            it.toAction()
                        }
                )
            )
        }
    }
}
