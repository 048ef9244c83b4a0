/*
 * Loads the list of newspaper publications as a Result. The one action case exposes the constant
 * ID 0.
 */
package app.actions

import app.config.NewspaperPublication

interface PublicationsActions {
    suspend fun getPublications(): Result<List<NewspaperPublication>>

    sealed class PublicationsAction {
        data object GetPublications : PublicationsAction() {
            const val ID: Int = 0
        }
    }
}
