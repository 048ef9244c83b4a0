/*
 * Handles a tap on an account menu item by choosing between logging out and starting an OAuth
 * flow, based on the account type in the captured UI state. The state and fragment are fixed at
 * construction and read again on each click.
 */
package app.account.ui;

import android.content.Intent;
import android.view.MenuItem;

import app.config.AccountType;
import app.podcast.intent.IntentProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountUiState;

public final class AccountMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final AccountUiState state;
    public final AccountFragment fragment;

    public AccountMenuClickListener(AccountUiState state, AccountFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        KProperty<Object>[] $$delegatedProperties = AccountFragment.bindingProperties;
        AccountUiState it = state;
        Intrinsics.checkNotNullParameter(it, "$state");
        AccountFragment this_with = fragment;
        Intrinsics.checkNotNullParameter(this_with, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // Only AccountType.Basic logs out through the fragment's view model; every other account
        // type, including any added later to that enum, takes the OAuth branch.
        if (it.getMetadata().getAccountType() == AccountType.Basic) {
            this_with.getAccountViewModel().logout();
        } else {
            IntentProvider oAuthFlowIntentBuilder2 = this_with.oAuthFlowIntentBuilder;
            // oAuthFlowIntentBuilder is a late-initialized field, so clicking before it is set
            // throws an uninitialized-property exception naming it instead of continuing with
            // null.
            if (oAuthFlowIntentBuilder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oAuthFlowIntentBuilder");
                throw null;
            }
            Intent intent = oAuthFlowIntentBuilder2.primary();
            this_with.settingsLauncher.launch(intent);
        }
        // Returning true marks the click as consumed in both branches, so no other handler
        // receives it.
        return true;
    }
}
