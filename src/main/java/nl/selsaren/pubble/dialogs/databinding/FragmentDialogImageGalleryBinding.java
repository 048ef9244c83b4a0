/*
 * Holds the image gallery dialog's views: a close button, a page index label, a ViewPager2 for the
 * images and a caption. inflate builds the layout and hands its root to bind, which finds the four
 * views in order, or throws at the first one missing.
 */
package nl.selsaren.pubble.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.dialogs.R;

/**
 * Binding for fragment_dialog_image_gallery.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentDialogImageGalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton closeButton;
    public final TextView pageIndex;
    /**
     * pager comes from R.id.image_gallery_pager and caption from R.id.image_caption; the other
     * fields match their ids.
     */
    public final ViewPager2 pager;
    public final TextView caption;

    public FragmentDialogImageGalleryBinding(ConstraintLayout rootView, ImageButton closeButton, TextView pageIndex, ViewPager2 pager, TextView caption) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.pageIndex = pageIndex;
        this.pager = pager;
        this.caption = caption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentDialogImageGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout's own root rather
        // than the parent. Attaching afterwards calls addView on parent, so attachToParent set to
        // true needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_dialog_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentDialogImageGalleryBinding bind(View view) {
        int id = R.id.close_button;
        ImageButton closeButton = ViewFinder.findChildView(view, id);
        if (closeButton != null) {
            id = R.id.page_index;
            TextView pageIndex = ViewFinder.findChildView(view, id);
            if (pageIndex != null) {
                id = R.id.image_gallery_pager;
                ViewPager2 pager = ViewFinder.findChildView(view, id);
                if (pager != null) {
                    id = R.id.image_caption;
                    TextView caption = ViewFinder.findChildView(view, id);
                    if (caption != null) {
                        // The cast assumes the layout's root element is a ConstraintLayout; any
                        // other root type throws ClassCastException.
                        return new FragmentDialogImageGalleryBinding((ConstraintLayout) view, closeButton, pageIndex, pager, caption);
                    }
                }
            }
        }
        // With only close_button present, the lookup of page_index returns null, so the exception
        // names page_index, and the pager and caption are never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
