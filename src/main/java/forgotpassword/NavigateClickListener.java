/*
 * Click listener for navigation in two fragments, chosen by kind. Kind 0 leaves the
 * forgot-password screen through its nav controller's navigateUp, and any other kind posts a
 * ShowOverview action to the reader view model.
 */
package forgotpassword;

import app.util2.ConsumableValue;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import nl.selsaren.newspaperreader.ui.reader.ReaderAction;
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public NavigateClickListener(int n, Fragment fragment) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        Fragment fragment8 = this.fragment;
        switch (n) {
            case 0: {
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) fragment8;
                NavHostFragment.findNavController(forgotPasswordFragment).navigateUp();
                return;
            }
            default: {
                ReaderFragment readerFragment = (ReaderFragment) fragment8;
                // The action goes into the view model's actions value instead of navigating here,
                // leaving whatever observes it to react.
                readerFragment.getViewModel().actions.setValue(new ConsumableValue<>(ReaderAction.ShowOverview.INSTANCE));
                return;
            }
        }

    }
}
