/*
 * Wraps the one-image slide layout: inflate creates the tree from
 * fragment_support_journalism_slide, and bind finds its single ImageView. bind returns a binding
 * or throws a NullPointerException that names R.id.image.
 */
package nl.selsaren.pubble.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.onboarding.R;

/**
 * Binding for fragment_support_journalism_slide.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentSupportJournalismSlideBinding implements ViewBinding {
    /**
     * bind casts the given view to FrameLayout, so the view passed in must be a FrameLayout such
     * as this layout's root.
     */
    public final FrameLayout root;
    public final ImageView image;

    public FragmentSupportJournalismSlideBinding(FrameLayout rootView, ImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static FragmentSupportJournalismSlideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSupportJournalismSlideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachToParent true needs it to be non-null because
        // addView is called on it.
        View view = inflater.inflate(R.layout.fragment_support_journalism_slide, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentSupportJournalismSlideBinding bind(View view) {
        int id = R.id.image;
        ImageView image = ViewFinder.findChildView(view, id);
        if (image != null) {
            return new FragmentSupportJournalismSlideBinding((FrameLayout) view, image);
        }
        // Reached only when the image lookup returns null; id is still R.id.image.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
