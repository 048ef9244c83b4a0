/*
 * Gives typed access to the teaser_large layout: a LinearLayout root with an image and three texts
 * for time, title and subtitle. inflate builds the tree and hands it to bind. bind nests one null
 * check per child in the order image, time, title, subtitle, and builds the binding only when all
 * four are found.
 */
package databinding;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout teaser_large: a large teaser with its image, time, title and subtitle.
 */
public final class TeaserLargeBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView teaserImage;
    public final TextView teaserTime;
    public final TextView teaserTitle;
    public final TextView teaserSubtitle;

    public TeaserLargeBinding(LinearLayout rootView, ImageView teaserImage, TextView teaserTime, TextView teaserTitle, TextView teaserSubtitle) {
        this.rootView = rootView;
        this.teaserImage = teaserImage;
        this.teaserTime = teaserTime;
        this.teaserTitle = teaserTitle;
        this.teaserSubtitle = teaserSubtitle;
    }

    public static TeaserLargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; attaching is done by hand, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.teaser_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static TeaserLargeBinding bind(View view) {
        int id = R.id.teaser_image;
        ImageView teaserImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (teaserImage != null) {
            id = R.id.teaser_time;
            TextView teaserTime = (TextView) ViewFinder.findChildViewById(view, id);
            if (teaserTime != null) {
                id = R.id.teaser_title;
                TextView teaserTitle = (TextView) ViewFinder.findChildViewById(view, id);
                if (teaserTitle != null) {
                    id = R.id.teaser_subtitle;
                    TextView teaserSubtitle = (TextView) ViewFinder.findChildViewById(view, id);
                    if (teaserSubtitle != null) {
                        // The cast expects the layout's root to be a LinearLayout; any other root
                        // fails here with a ClassCastException instead of the missing-view
                        // message.
                        return new TeaserLargeBinding((LinearLayout) view, teaserImage, teaserTime, teaserTitle, teaserSubtitle);
                    }
                }
            }
        }
        // With the image and time found but the title missing, id was last set to teaser_title, so
        // the message names it, and teaser_subtitle is never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
