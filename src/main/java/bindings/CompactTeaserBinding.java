/*
 * Gives typed access to the views of one compact saved-article row. inflate builds the row and
 * passes its root to bind. bind looks up the four required children by id under that root and
 * builds the holder, or throws naming the first id not found; getRoot returns the row.
 */
package bindings;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout my_news_compact_teaser: a saved partner article's row with its image, title,
 * subtitle and the bookmark image that removes it.
 */
public final class CompactTeaserBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView teaserImage;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;

    public CompactTeaserBinding(LinearLayout rootView, ImageView teaserImage, TextView title, TextView subtitle, ImageView image) {
        this.rootView = rootView;
        this.teaserImage = teaserImage;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    public static CompactTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always gets the row, not the parent; the parent still
        // supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.my_news_compact_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static CompactTeaserBinding bind(View view) {
        int id = R.id.teaser_image;
        ImageView teaserImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (teaserImage != null) {
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewFinder.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.image;
                    ImageView image = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (image != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type throws ClassCastException.
                        return new CompactTeaserBinding((LinearLayout) view, teaserImage, title, subtitle, image);
                    }
                }
            }
        }
        // Example: with teaser_image found and title missing, id is still R.id.title, so the
        // message ends with title's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
