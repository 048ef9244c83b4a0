/*
 * A sealed page state; Idle is a stateless singleton case.
 */
package pagestate

sealed interface PageState {
    object Idle : PageState
}
