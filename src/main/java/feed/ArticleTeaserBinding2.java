/*
 * Finds and holds the views of one article teaser row. inflate creates the layout and then calls
 * bind, which looks up each child by id. The meta row and the premium icon are included layouts,
 * so bind hands each one to its own binding class. A missing view stops binding with a
 * NullPointerException that names that view's resource, so a layout that drops or renames an id
 * fails at bind time and not on later use.
 */
package feed;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout article_teaser: a search result: its image, date, summary, meta row and premium icon.
 */
public final class ArticleTeaserBinding2
implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final ArticleTeaserMetaBinding meta;
    /**
     * This holds the binding of the included premium icon layout, not a flag saying whether the
     * article is premium.
     */
    public final ArticleTeaserImageBinding premium;
    public final TextView date;
    public final ImageView teaserImage;
    public final TextView summary;

    public ArticleTeaserBinding2(ConstraintLayout rootView, View divider, ArticleTeaserMetaBinding meta, ArticleTeaserImageBinding premium, TextView date, ImageView teaserImage, TextView summary) {
        this.rootView = rootView;
        this.divider = divider;
        this.meta = meta;
        this.premium = premium;
        this.date = date;
        this.teaserImage = teaserImage;
        this.summary = summary;
    }

    public static ArticleTeaserBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false lets the parent supply the root's layout params without
        // adding the root to it. Adding the root is left to the flag below.
        View root = inflater.inflate(R.layout.article_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ArticleTeaserBinding2 bind(View view) {
        // id is set before each lookup, so on failure it still holds the id that was not found.
        // For example, if teaser_date is absent, the message names teaser_date.
        int id = R.id.divider;
        View divider = (View) ViewFinder.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.include_meta;
            View metaView = ViewFinder.findChildViewById(view, id);
            if (metaView != null) {
                // The meta row is bound here, before the premium lookup. If its title or breaking
                // label is missing, that binding throws and ends this one too.
                ArticleTeaserMetaBinding meta = ArticleTeaserMetaBinding.bind(metaView);
                id = R.id.include_premium;
                View premiumView = ViewFinder.findChildViewById(view, id);
                if (premiumView != null) {
                    ArticleTeaserImageBinding premium = ArticleTeaserImageBinding.bind(premiumView);
                    id = R.id.teaser_date;
                    TextView date = (TextView) ViewFinder.findChildViewById(view, id);
                    if (date != null) {
                        id = R.id.teaser_image;
                        ImageView teaserImage = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (teaserImage != null) {
                            id = R.id.teaser_summary;
                            TextView summary = (TextView) ViewFinder.findChildViewById(view, id);
                            if (summary != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type fails here with a ClassCastException.
                                return new ArticleTeaserBinding2((ConstraintLayout) view, divider, meta, premium, date, teaserImage, summary);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
