/*
 * Click listener shared by two fragments, with the branch chosen by kind. Kind 0 starts a password
 * reset from the forgot-password screen, and any other kind sends the reader fragment's activity a
 * back press. The stored fragment must be the type its kind expects, or the cast throws.
 */
package forgotpassword;

import kotlinx.coroutines.BuildersKt;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment;
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel;
import uistate.LoadState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int n, Fragment fragment) {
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
                ForgotPasswordViewModel viewModel = forgotPasswordFragment.getViewModel();
                // String.valueOf turns a null getText result into the text "null" instead of
                // failing.
                String input = String.valueOf(forgotPasswordFragment.getBinding().inputField.getText());
                // Loading is set before the coroutine starts, so the state changes at once on
                // click; the coroutine runs in the view model's scope and is cancelled when that
                // view model is cleared.
                viewModel.state.setValue(new LoadState.Loading<>(false));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ResetPasswordCoroutine(viewModel, input, null));
                return;
            }
            default: {
                ReaderFragment readerFragment = (ReaderFragment) fragment8;
                readerFragment.requireActivity().onBackPressed();
                return;
            }
        }

    }
}
