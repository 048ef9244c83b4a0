/*
 * Invoking it makes the paging adapter reload its data from the start.
 */
package solrolio.ui

class ReloadAction(private val adapter: NewspapersAdapter): () -> Unit {
  override fun invoke() {
    adapter.refresh()
  }
}
