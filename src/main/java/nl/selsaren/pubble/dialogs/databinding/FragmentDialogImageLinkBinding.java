/*
 * Holds the image link dialog's views: a close control, the image, a link text label and a confirm
 * button. inflate builds the layout and passes its root to bind, which finds the four views in
 * order and returns them as fields, or throws at the first one missing.
 */
package nl.selsaren.pubble.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import nl.selsaren.pubble.dialogs.R;

/**
 * Binding for fragment_dialog_image_link.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentDialogImageLinkBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Typed as ImageView, not as a button, though both the field and its id name a close button.
     */
    public final ImageView closeButton;
    public final ImageView image;
    public final MaterialTextView linkTextLabel;
    public final MaterialButton confirmButton;

    public FragmentDialogImageLinkBinding(FrameLayout rootView, ImageView closeButton, ImageView image, MaterialTextView linkTextLabel, MaterialButton confirmButton) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.image = image;
        this.linkTextLabel = linkTextLabel;
        this.confirmButton = confirmButton;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static FragmentDialogImageLinkBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so layout_
        // attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentDialogImageLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached because with attach set to true the inflater returns
        // the parent, which bind would then wrongly cast to FrameLayout. attachToParent set to
        // true needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_dialog_image_link, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentDialogImageLinkBinding bind(View view) {
        int id = R.id.close_button;
        ImageView closeButton = ViewFinder.findChildView(view, id);
        if (closeButton != null) {
            id = R.id.image;
            ImageView image = ViewFinder.findChildView(view, id);
            if (image != null) {
                id = R.id.link_text_label;
                MaterialTextView linkTextLabel = ViewFinder.findChildView(view, id);
                if (linkTextLabel != null) {
                    id = R.id.confirm_button;
                    MaterialButton confirmButton = ViewFinder.findChildView(view, id);
                    if (confirmButton != null) {
                        // The cast assumes the layout's root element is a FrameLayout; any other
                        // root type throws ClassCastException.
                        return new FragmentDialogImageLinkBinding((FrameLayout) view, closeButton, image, linkTextLabel, confirmButton);
                    }
                }
            }
        }
        // If close_button and image are found but link_text_label is not, id holds
        // R.id.link_text_label, and the message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
