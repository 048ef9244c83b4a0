/*
 * InjectableFragment casts its generated component to this type to inject an
 * AuthenticationFragment.
 */
package account.ui.authentication;

import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;

public interface AuthFragmentInjector {
    void injectFragment(AuthenticationFragment authenticationFragment);
}
