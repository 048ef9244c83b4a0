/*
 * Emits lists of bottom menu items as a Flow through ActionHandler for the single GetMenu command.
 */
package app.actions

import app.config.BottomMenuItem

interface MenuCommands : ActionHandler<MenuCommands.MenuCommand, List<BottomMenuItem>> {
    sealed class MenuCommand {
        data object GetMenu : MenuCommand()
    }
}
