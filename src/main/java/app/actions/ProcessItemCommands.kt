/*
 * Maps one item, given by id and name, to a BottomNavigationEvent through a suspending call that
 * returns Result.
 */
package app.actions

import app.config.BottomNavigationEvent

interface ProcessItemCommands {
    suspend fun execute(command: ProcessItemCommand.ProcessItem): Result<BottomNavigationEvent>

    sealed class ProcessItemCommand {

        data class ProcessItem(override val id: Int, val name: String) : ProcessItemCommand()

        // Lets code read id from any ProcessItemCommand without a cast.
        abstract val id: Int
    }
}
