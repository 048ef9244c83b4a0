package account.ui.authentication;

import L7.k;

import android.view.MenuItem;

import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;

public final class AuthMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final boolean logoutOnClick;
    public final AuthenticationFragment fragment;

    public AuthMenuClickListener(boolean logoutOnClick, AuthenticationFragment authenticationFragment) {
        this.logoutOnClick = logoutOnClick;
        this.fragment = authenticationFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        S7.j_2<Object>[] properties = AuthenticationFragment.propertyDelegates;
        AuthenticationFragment authenticationFragment = this.fragment;
        k.f("this$0", authenticationFragment);
        k.f("it", menuItem);
        // true is returned in both cases, so the click is consumed even when logoutOnClick is
        // false and nothing happens.
        if (this.logoutOnClick) {
            authenticationFragment.logout();
        }
        return true;
    }
}
