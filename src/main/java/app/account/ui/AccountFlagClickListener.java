/*
 * Click handler for the account screen that turns the newsletter flag on by writing TRUE into the
 * account view model's mutable newsletter state on each click; it never writes false.
 */
package app.account.ui;

import android.view.View;

import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;

public final class AccountFlagClickListener implements View.OnClickListener {

    public final AccountFragment accountFragment;

    public AccountFlagClickListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
        this.accountFragment.getAccountViewModel().mutableNewsletterEnabled.setValue(Boolean.TRUE);
    }
}
