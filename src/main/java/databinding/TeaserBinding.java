/*
 * Binds a teaser layout: a LinearLayout holding a thumbnail image and a title text. bind looks up
 * the thumbnail, then the title, and returns a binding only when both are found. inflate creates
 * the layout against a parent, optionally attaches it, and passes the root to bind.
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
 * Binding for layout teaser: one article of the reader's text feed, a thumbnail beside its title.
 */
public final class TeaserBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView thumbnail;
    /**
     * Title text of the teaser. Filling it is up to the holder of the binding.
     */
    public final TextView title;

    public TeaserBinding(LinearLayout rootView, ImageView thumbnail, TextView title) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public static TeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root, not the parent. Attaching
        // happens below only if requested.
        View root = inflater.inflate(R.layout.teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static TeaserBinding bind(View view) {
        // id is set before each lookup so a failure can be reported by name.
        int id = R.id.thumbnail;
        ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, id);
        if (thumbnail != null) {
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, id);
            if (title != null) {
                // The root is cast to LinearLayout and must be one.
                return new TeaserBinding((LinearLayout) view, thumbnail, title);
            }
        }
        // Example: a layout with a thumbnail but no title reaches this line with id set to
        // R.id.title.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
