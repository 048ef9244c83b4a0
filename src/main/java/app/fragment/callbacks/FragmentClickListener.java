/*
 * Click listener that runs one of two fragment actions chosen by kind: kind 0 logs out from
 * AccountDeletedFragment and leaves that screen, and any other kind forwards the click to
 * PlayerFragment's player. The stored fragment must match the chosen kind, or the cast throws
 * ClassCastException.
 */
package app.fragment.callbacks;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.Fragment;

import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.account.ui.deleteaccount.AccountDeletedFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;

public final class FragmentClickListener implements View.OnClickListener {
    // selects which fragment action this listener performs
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment target = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] properties = AccountDeletedFragment.bindingPropertyRefs;
                AccountDeletedFragment accountDeletedFragment = (AccountDeletedFragment) target;
                Intrinsics.checkNotNullParameter(accountDeletedFragment, "this$0");
                // Logout is started before the back stack is popped, so it is issued while the
                // fragment is still current.
                accountDeletedFragment.getViewModel().logout();
                // Pops the nav controller that hosts this fragment, returning to the previous
                // destination.
                NavHostFragment.findNavController(accountDeletedFragment).popBackStack();
                return;
            }
            default: {
                KProperty<Object>[] properties = PlayerFragment.bindingProperties;
                PlayerFragment playerFragment = (PlayerFragment) target;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // The clicked view is ignored; only the player's own click handling runs.
                playerFragment.getPlayerViewModel().player.handleClick();
                return;
            }
        }
    }
}
