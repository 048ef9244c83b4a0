/*
 * Holds one gallery page's views, inflated from item_image_viewer. inflate builds the layout, and
 * bind finds the SubsamplingScaleImageView in it, throwing when that view is missing.
 */
package nl.selsaren.pubble.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import nl.selsaren.pubble.dialogs.R;

/**
 * Binding for item_image_viewer.xml, one page of the image gallery; hand-written in the form the
 * view-binding generator gives.
 */
public final class ItemImageGalleryDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SubsamplingScaleImageView image;

    public ItemImageGalleryDialogBinding(ConstraintLayout rootView, SubsamplingScaleImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ItemImageGalleryDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImageGalleryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind gets the layout's own root rather than
        // the parent; attachToParent set to true then needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.item_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemImageGalleryDialogBinding bind(View view) {
        int id = R.id.image;
        SubsamplingScaleImageView image = ViewFinder.findChildView(view, id);
        if (image != null) {
            // The cast assumes the layout's root element is a ConstraintLayout, or
            // ClassCastException is thrown.
            return new ItemImageGalleryDialogBinding((ConstraintLayout) view, image);
        }
        // There is only one lookup, so the message always names R.id.image.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
