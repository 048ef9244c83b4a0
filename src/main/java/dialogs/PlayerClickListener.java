/*
 * Click listener with two branches by kind. Kind 0 treats the stored object as an AlertDialog and
 * dismisses it, and any other kind treats it as a PlayerFragment and calls H0 on its binding's
 * player layout.
 */
package dialogs;

import android.view.View;

import nl.selsaren.pubble.player.ui.PlayerFragment;
import androidx.appcompat.app.AlertDialog;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public PlayerClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.fragment;
        switch (this.kind) {
            case 0: {
                ((AlertDialog)target).dismiss();
                break;
            }
            default: {
                PlayerFragment playerFragment = (PlayerFragment) target;
                playerFragment.getBinding().playerLayout.H0();
            }
        } //end switch
    }

}
