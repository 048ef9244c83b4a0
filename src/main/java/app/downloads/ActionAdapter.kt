/*
 * Wraps a NewspapersAdapter as a plain function that calls its onAction.
 */
package app.downloads

import solrolio.ui.NewspapersAdapter

@Suppress("UNUSED")
class ActionAdapter(
    private val adapter: NewspapersAdapter
) : (() -> Unit) {
    override fun invoke() {
        adapter.onAction()
    }
}
