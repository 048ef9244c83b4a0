/*
 * Click listener whose action is picked by a kind fixed at construction. Kind 0 calls h0() on a
 * confirmation bottom sheet, kind 1 navigates up from a forgot-password fragment, and any other
 * kind passes the clicked view to a function held as the target.
 */
package app.ui.binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment;
import nl.selsaren.pubble.dialogs.ui.ConfirmationBottomSheetDialogFragment;

public final class FragmentClickDispatcher implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches; any other value is the function-forwarding case.
     */
    public final int kind;
    /**
     * Cast per branch, so a target whose type does not match the kind throws ClassCastException
     * when the view is clicked.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = ConfirmationBottomSheetDialogFragment.delegatedProperties;
                ConfirmationBottomSheetDialogFragment confirmationBottomSheetDialogFragment = (ConfirmationBottomSheetDialogFragment) target;
                Intrinsics.checkNotNullParameter(confirmationBottomSheetDialogFragment, "this$0");
                confirmationBottomSheetDialogFragment.h0();
                return;
            case 1:
                KProperty<Object>[] kPropertyArr2 = ForgotPasswordFragment.delegatedProperties;
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) target;
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                NavHostFragment.findNavController(forgotPasswordFragment).navigateUp();
                return;
            default:
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Function1 function1 = (Function1) target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The clicked view is the function's only argument.
                function1.invoke(view);
                return;
        }
    }

    public FragmentClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
