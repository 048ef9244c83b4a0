/*
 * Declares a handler typed to answer a Get request with MyNewsTab entries.
 */
package app.actions

import app.config.MyNewsTab

interface IssueListAction: ActionHandler<IssueListAction.IssueListRequest, List<MyNewsTab>> {

    sealed class IssueListRequest {
        data object Get : IssueListRequest()
    }
}
