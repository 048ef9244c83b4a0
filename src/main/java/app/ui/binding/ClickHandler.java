package app.ui.binding;

import android.view.View;

import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.account.ui.register.RegisterSuccessFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;

import uistate.DialogState;

/**
 * One listener for several click targets. The type decides how target is cast, and target must be
 * of that type or the click throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {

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
                S7.j_2<Object>[] properties = ImageLinkDialogFragment.$$delegatedProperties;
                ImageLinkDialogFragment imageLinkDialogFragment = (ImageLinkDialogFragment) target;
                L7.k.f("this$0", imageLinkDialogFragment);
                imageLinkDialogFragment.a0(false, false);
                break;
            // Forwards the clicked view itself to the K7.l_2 target.
            case 1:
                ((K7.l_2) target).b(view);
                break;
            case 2:
                S7.j_2<Object>[] properties2 = DeleteAccountFragment.$$delegatedProperties;
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) target;
                L7.k.f("this$0", deleteAccountFragment);
                // Posts a DialogState built from null and true to the account view model's
                // dialogState.
                deleteAccountFragment.getAccountViewModel().dialogState.k(new DialogState<>(null, true));
                break;
            case 3:
                int i = ErrorView.$stable;
                K7.a_2 action = (K7.a_2) target;
                L7.k.f("$action1", action);
                // Runs the stored action. The clicked view is ignored.
                action.e();
                break;
            // Covers every type other than 0 to 3, so any other value expects a
            // RegisterSuccessFragment.
            default:
                S7.j_2<Object>[] properties3 = RegisterSuccessFragment.$$delegatedProperties;
                RegisterSuccessFragment registerSuccessFragment = (RegisterSuccessFragment) target;
                L7.k.f("this$0", registerSuccessFragment);
                n4.a_2.c(registerSuccessFragment).m();
                break;
        }
    }
}
