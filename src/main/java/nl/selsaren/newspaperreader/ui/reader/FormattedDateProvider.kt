/*
 * Returns the loaded issue's publication date formatted for display, or null when there is no
 * issue or date.
 */
package nl.selsaren.newspaperreader.ui.reader

internal class FormattedDateProvider(private val viewModel: ReaderViewModel) : () -> String? {
  override fun invoke(): String? {
    return viewModel.issueLive.value?.publicationDate?.let { viewModel.displayDateFormatter.format2(it) }
  }
}
