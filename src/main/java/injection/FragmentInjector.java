/*
 * Declares the member-injection entry point that HiltFragment calls on its generated component.
 */
package injection;

import nl.selsaren.pubble.solrolio.ui.reader.NewspaperReaderFragment;

public interface FragmentInjector {
  void inject(NewspaperReaderFragment newspaperReaderFragment);
}
