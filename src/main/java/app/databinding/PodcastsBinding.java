/*
 * Binds the grid_banner layout to typed fields: inflate creates the views and hands the root to
 * bind, which finds the ad frame and then the image, and fails with the missing id's resource name
 * when either is absent.
 */
package app.databinding;

import app.extensions.ViewFinder;
import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout grid_banner: a single image ad shown as a banner between the teasers.
 */
public final class PodcastsBinding
implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout adLayout;
    public final ImageView imageAd;

    public PodcastsBinding(FrameLayout rootView, FrameLayout adLayout, ImageView imageAd) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.imageAd = imageAd;
    }

    public static PodcastsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's layout params apply; the
        // view joins parent only on request, and a null parent with attachToParent true fails with
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.grid_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static PodcastsBinding bind(View view) {
        int id = R.id.ad_layout;
        FrameLayout adLayout = (FrameLayout) ViewFinder.findChildViewById(view, id);
        if (adLayout != null) {
            // Reassigning id before each lookup keeps the message exact: if ad_layout is found and
            // image_ad is missing, the exception names image_ad.
            id = R.id.image_ad;
            ImageView imageAd = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageAd != null) {
                return new PodcastsBinding((FrameLayout) view, adLayout, imageAd);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
