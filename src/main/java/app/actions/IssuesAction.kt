/*
 * Sealed action type with an object requesting the issues.
 */
package app.actions

sealed class IssuesAction {
    data object GetIssues: IssuesAction()
}
