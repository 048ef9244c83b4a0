/*
 * Resolves a raw path string into a ContentPath, with any failure carried inside the Result.
 */
package app.actions

import app.config.ContentPath

interface ProcessPathActions {
    suspend operator fun invoke(action: ProcessPathAction.ProcessPath): Result<ContentPath>

    sealed class ProcessPathAction {
        data class ProcessPath(val path: String) : ProcessPathAction()
    }
}
