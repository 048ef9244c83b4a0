/*
 * Gives typed access to the text_teaser layout: a LinearLayout root with an image, a title and a
 * subtitle. inflate creates the tree and defers to bind. bind checks the image, title and subtitle
 * in that order and throws on the first that is absent.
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
 * Binding for layout text_teaser: a text teaser with a small image, its title and subtitle.
 */
public final class TextTeaserBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView teaserImage;
    public final TextView teaserTitle;
    public final TextView teaserSubtitle;

    public TextTeaserBinding(LinearLayout rootView, ImageView teaserImage, TextView teaserTitle, TextView teaserSubtitle) {
        this.rootView = rootView;
        this.teaserImage = teaserImage;
        this.teaserTitle = teaserTitle;
        this.teaserSubtitle = teaserSubtitle;
    }

    public static TextTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; attaching happens by hand, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.text_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static TextTeaserBinding bind(View view) {
        int id = R.id.teaser_image;
        ImageView teaserImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (teaserImage != null) {
            id = R.id.teaser_title;
            TextView teaserTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (teaserTitle != null) {
                id = R.id.teaser_subtitle;
                TextView teaserSubtitle = (TextView) ViewFinder.findChildViewById(view, id);
                if (teaserSubtitle != null) {
                    // The constructor only stores the found views in final fields, so a binding's
                    // views are fixed once bind returns.
                    return new TextTeaserBinding((LinearLayout) view, teaserImage, teaserTitle, teaserSubtitle);
                }
            }
        }
        // Reached only when a lookup gave null; id then holds that lookup's resource, such as
        // teaser_subtitle when only the subtitle is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
