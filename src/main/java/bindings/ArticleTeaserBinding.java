/*
 * Wraps the views of one saved-article row so callers reach them as typed fields. inflate builds
 * the row from its layout and hands the root to bind. bind finds each required child under that
 * root, binds the two included layouts through their own binding classes, and builds the holder.
 * getRoot gives the row back for adding to a list or parent.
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

import databinding.ArticleTeaserMetaBinding;
import databinding.PremiumIconBinding;

/**
 * Binding for layout my_news_article_teaser: a saved article's row with its image, title, meta row,
 * premium icon and the bookmark image that removes it.
 */
public final class ArticleTeaserBinding
implements ViewBinding {
    /**
     * The row's top-level view; bind casts the view it is given to LinearLayout, so a root of any
     * other type fails with ClassCastException.
     */
    public final LinearLayout rootView;
    public final ImageView teaserImage;
    public final TextView title;
    /**
     * Included-layout bindings, each built from the included root view that bind finds by id, not
     * from this row's root.
     */
    public final ArticleTeaserMetaBinding includeLabelsAndSubtitle;
    public final PremiumIconBinding premium;
    public final ImageView image;

    public ArticleTeaserBinding(LinearLayout rootView, ImageView teaserImage, TextView title, ArticleTeaserMetaBinding includeLabelsAndSubtitle, PremiumIconBinding premium, ImageView image) {
        this.rootView = rootView;
        this.teaserImage = teaserImage;
        this.title = title;
        this.includeLabelsAndSubtitle = includeLabelsAndSubtitle;
        this.premium = premium;
        this.image = image;
    }

    public static ArticleTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand still lets parent supply layout
        // params, while bind receives the inflated row rather than the parent; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.my_news_article_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ArticleTeaserBinding bind(View view) {
        int id = R.id.teaser_image;
        ImageView teaserImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (teaserImage != null) {
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, id);
            if (title != null) {
                id = R.id.include_labels_and_subtitle;
                View includeLabelsAndSubtitleView = ViewFinder.findChildViewById(view, id);
                if (includeLabelsAndSubtitleView != null) {
                    ArticleTeaserMetaBinding includeLabelsAndSubtitle = ArticleTeaserMetaBinding.bind(includeLabelsAndSubtitleView);
                    id = R.id.premium;
                    View premiumView = ViewFinder.findChildViewById(view, id);
                    if (premiumView != null) {
                        PremiumIconBinding premium = PremiumIconBinding.bind(premiumView);
                        id = R.id.image;
                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (image != null) {
                            return new ArticleTeaserBinding((LinearLayout) view, teaserImage, title, includeLabelsAndSubtitle, premium, image);
                        }
                    }
                }
            }
        }
        // Example: if teaser_image and title are found but include_labels_and_subtitle is not, id
        // still holds R.id.include_labels_and_subtitle here, so that resource name ends the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
