/*
 * Routes a click to one of four fragment actions, chosen by an integer kind fixed at construction:
 * dismissing an image gallery dialog, navigating up from registration, switching a date picker's
 * input mode, or collapsing the player. The stored fragment is cast to the type its kind expects,
 * so kind and fragment must be paired correctly when the listener is created.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Fragment fragment;

    public DialogClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Values 3 and above, and negative values, all fall to the default branch.
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] delegatedProperties = ImageGalleryDialogFragment.propertyDelegates;
                ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissInternal(false, false);
                return;
            }
            case 1: {
                KProperty<Object>[] delegatedProperties = RegisterFragment.bindingProperties;
                RegisterFragment fragment = (RegisterFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Pops the navigation back stack by one level, using the controller found from the
                // register fragment.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 2: {
                // switches the picker between its two input modes
                MaterialDatePicker picker = (MaterialDatePicker) this.fragment;
                // The confirm button is enabled from the selection state as it stands before the
                // mode changes.
                picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
                picker.headerToggleButton.toggle();
                // Mode 1 becomes 0 and any other value becomes 1, so repeated clicks alternate 0,
                // 1, 0.
                picker.inputMode = picker.inputMode != 1 ? 1 : 0;
                // The content description and the picker fragment are refreshed only after the
                // mode flips, so both reflect the new mode.
                picker.updateToggleContentDescription(picker.headerToggleButton);
                picker.startPickerFragment();
                return;
            }
            default: {
                KProperty<Object>[] delegatedProperties = PlayerFragment.bindingProperties;
                PlayerFragment fragment = (PlayerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clears the expanded flag through the player view model.
                fragment.getPlayerViewModel().setExpanded(false);
                return;
            }
        }
    }
}
