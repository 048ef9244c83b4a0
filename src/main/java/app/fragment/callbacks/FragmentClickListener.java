package app.fragment.callbacks;

import L7.k;

import android.view.View;

import androidx.fragment.app.Fragment;

import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.account.ui.deleteaccount.AccountDeletedFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;

/**
 * Click handler shared by two screens. Kind 0 expects an AccountDeletedFragment and any other kind
 * a PlayerFragment; a mismatched pair fails with a ClassCastException on click.
 */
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
                S7.j_2<Object>[] properties = AccountDeletedFragment.bindingPropertyRefs;
                AccountDeletedFragment accountDeletedFragment = (AccountDeletedFragment) target;
                k.f("this$0", accountDeletedFragment);
                ((AccountViewModel) accountDeletedFragment.viewModel$delegate.getValue()).logout();
                n4.a_2.c(accountDeletedFragment).m();
                return;
            }
            default: {
                S7.j_2<Object>[] properties = PlayerFragment.bindingProperties;
                PlayerFragment playerFragment = (PlayerFragment) target;
                k.f("this$0", playerFragment);
                playerFragment.getPlayerViewModel().player.handleClick();
                return;
            }
        }
    }
}
