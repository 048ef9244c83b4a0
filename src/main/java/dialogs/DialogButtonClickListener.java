/*
 * One click listener class serves two uses, picked by kind. Kind 0 runs a callback and then
 * dismisses a dialog, and any other kind opens a selector screen through the navigation view
 * model. What first and second hold depends on kind, so the constructor arguments must match the
 * chosen branch or the casts fail.
 */
package dialogs;

import kotlin.jvm.functions.Function0;

import app.config.NavigationDestination;
import app.config.SelectorType;

import android.view.View;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;

import onboarding.SelectorSlideFragment;
import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogButtonClickListener(Object object, int n, Object object2) {

        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        Object object = this.second;
        Object dismissAction = this.first;
        switch (n)    {
            default:
            SelectorSlideFragment fragment = (SelectorSlideFragment) dismissAction;
            SelectorType selectorType = (SelectorType) object;
            ((NavigationViewModel) fragment.navigationViewModel.getValue()).navigate(new NavigationDestination.Selector(selectorType));
            return;

            // The callback runs before dismiss, so it runs while the dialog is still showing.
            case 0:
            final AlertDialog dialog = (AlertDialog)object;
            Function0 onCancel  = (Function0) dismissAction ;
            onCancel.invoke();
            dialog.dismiss();
            break;
        }

    }
}
