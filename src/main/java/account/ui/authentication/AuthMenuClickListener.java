/*
 * Handles a menu-item click for an AuthenticationFragment: it calls the fragment's logout() when
 * built with logoutOnClick true, and otherwise only consumes the click.
 */
package account.ui.authentication;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import kotlin.reflect.KProperty;

public final class AuthMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final boolean logoutOnClick;
    public final AuthenticationFragment fragment;

    public AuthMenuClickListener(boolean logoutOnClick, AuthenticationFragment authenticationFragment) {
        this.logoutOnClick = logoutOnClick;
        this.fragment = authenticationFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        KProperty<Object>[] properties = AuthenticationFragment.propertyDelegates;
        AuthenticationFragment authenticationFragment = this.fragment;
        // Throws NullPointerException if the listener was built with a null fragment, even when
        // logoutOnClick is false.
        Intrinsics.checkNotNullParameter(authenticationFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        if (this.logoutOnClick) {
            authenticationFragment.logout();
        }
        // Returns true in both cases, so the click always counts as handled.
        return true;
    }
}
