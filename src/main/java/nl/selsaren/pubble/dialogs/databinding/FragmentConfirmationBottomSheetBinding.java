/*
 * Holds the views of the confirmation bottom sheet. inflate builds the layout and passes its root
 * to bind, which finds the title, body text and both buttons and stores them in final fields, or
 * throws if any of them is missing.
 */
package nl.selsaren.pubble.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.dialogs.R;

/**
 * Binding for fragment_confirmation_bottom_sheet.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentConfirmationBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Field names differ from the layout ids: titleView is R.id.title, messageView is
     * R.id.body_text, primaryButton is R.id.confirm_button and secondaryButton is
     * R.id.secondary_button.
     */
    public final TextView titleView;
    public final TextView messageView;
    public final Button primaryButton;
    public final Button secondaryButton;

    public FragmentConfirmationBottomSheetBinding(ConstraintLayout rootView, TextView titleView, TextView messageView, Button primaryButton, Button secondaryButton) {
        this.root = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentConfirmationBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConfirmationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, because with attach set to true the inflater
        // would return the parent, and bind would then search and cast the parent instead of the
        // layout's own root. attachToParent set to true needs a non-null parent, since addView is
        // called on it.
        View view = inflater.inflate(R.layout.fragment_confirmation_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentConfirmationBottomSheetBinding bind(View view) {
        int id = R.id.title;
        TextView titleView = ViewFinder.findChildView(view, id);
        if (titleView != null) {
            id = R.id.body_text;
            TextView messageView = ViewFinder.findChildView(view, id);
            if (messageView != null) {
                id = R.id.confirm_button;
                Button primaryButton = ViewFinder.findChildView(view, id);
                if (primaryButton != null) {
                    id = R.id.secondary_button;
                    Button secondaryButton = ViewFinder.findChildView(view, id);
                    if (secondaryButton != null) {
                        return new FragmentConfirmationBottomSheetBinding((ConstraintLayout) view, titleView, messageView, primaryButton, secondaryButton);
                    }
                }
            }
        }
        // If title, body_text and confirm_button are found but secondary_button is not, id still
        // holds R.id.secondary_button, so the message ends with its full resource name, of the
        // form package:id/secondary_button.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
