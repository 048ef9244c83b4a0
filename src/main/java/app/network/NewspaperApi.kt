/*
 * Declares one suspending lookup of an issue's info by id, which may yield null.
 */
package app.network

import app.api.IssueInfo

interface NewspaperApi {
    suspend fun fetchIssueInfo(issueId: String): IssueInfo?
}
