/*
 * Serves several screens with one click listener: type picks the action, and target holds what it
 * acts on and must be of the class that branch casts to. Type 0 dismisses an
 * ImageLinkDialogFragment, 1 forwards the view to a Function1, 2 posts an AlertDialogState to a
 * DeleteAccountFragment's account view model, 3 runs a Function0, and any other value navigates up
 * from a RegisterSuccessFragment.
 */
package app.ui.binding;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.account.ui.register.RegisterSuccessFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;

import uistate.AlertDialogState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Not checked at construction, so any value outside 0 to 3 reaches the default branch.
     */
    public final int type;

    public final Object target;

    public ClickHandler(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                KProperty<Object>[] properties = ImageLinkDialogFragment.$$delegatedProperties;
                ImageLinkDialogFragment imageLinkDialogFragment = (ImageLinkDialogFragment) target;
                // Kotlin's checkNotNullParameter throws if target is null, before any method is
                // called on it; the later branches do the same.
                Intrinsics.checkNotNullParameter(imageLinkDialogFragment, "this$0");
                imageLinkDialogFragment.dismiss();
                break;
            // Forwards the clicked view itself to the Function1 target.
            case 1:
                ((Function1) target).invoke(view);
                break;
            case 2:
                KProperty<Object>[] properties2 = DeleteAccountFragment.$$delegatedProperties;
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) target;
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                // Posts a AlertDialogState built from null and true to the account view model's
                // dialogState.
                deleteAccountFragment.getAccountViewModel().dialogState.setValue(new AlertDialogState<>(null, true));
                break;
            case 3:
                int i = ErrorView.$stable;
                Function0 action = (Function0) target;
                // The Function0 is run with no argument; the clicked view is not passed on, unlike
                // type 1.
                Intrinsics.checkNotNullParameter(action, "$action1");
                action.invoke();
                break;
            default:
                KProperty<Object>[] properties3 = RegisterSuccessFragment.$$delegatedProperties;
                RegisterSuccessFragment registerSuccessFragment = (RegisterSuccessFragment) target;
                Intrinsics.checkNotNullParameter(registerSuccessFragment, "this$0");
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host; otherwise navigateUp moves up the navigation hierarchy.
                NavHostFragment.findNavController(registerSuccessFragment).navigateUp();
                break;
        }
    }
}
