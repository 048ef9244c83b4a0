/*
 * Click handler for the account screen that asks the fragment's account view model to fetch
 * newsletters; the view model is looked up from the captured fragment on every click.
 */
package app.account.ui;

import android.view.View;

import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;

public final class AccountFragmentClickListener implements View.OnClickListener {

    public final AccountFragment accountFragment;

    public AccountFragmentClickListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
        this.accountFragment.getAccountViewModel().fetchNewsletters();
    }
}
