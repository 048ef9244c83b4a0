/*
 * Component contract that HiltBaseFragment casts to in order to inject an AccountFragment.
 */
package app.account.ui;

import nl.selsaren.pubble.account.ui.AccountFragment;

public interface AccountFragmentInjector {
    void inject(AccountFragment accountFragment);
}
