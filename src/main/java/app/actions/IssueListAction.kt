package app.actions

import app.config.Issue

/**
 * The one request, Get, is answered with a list of Issue.
 */
interface IssueListAction: ActionHandler<IssueListAction.IssueListRequest, List<Issue>> {

    sealed class IssueListRequest {
        data object Get : IssueListRequest()
    }
}
