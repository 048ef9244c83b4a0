/*
 * Gives typed access to the views of the teaser_image_labelled layout: a LinearLayout root with an
 * image, a title and a nested meta row. inflate creates the view tree and hands it to bind, so
 * both entry points end in the same checks. bind finds each child and gives the nested row its own
 * ArticleTeaserMetaBinding.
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
 * Binding for layout teaser_image_labelled: a teaser with its image, title and the meta row.
 */
public final class TeaserImageBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView teaserImage;
    public final TextView teaserTitle;
    public final ArticleTeaserMetaBinding includeLabelsAndSubtitle;

    public TeaserImageBinding(LinearLayout rootView, ImageView teaserImage, TextView teaserTitle, ArticleTeaserMetaBinding includeLabelsAndSubtitle) {
        this.rootView = rootView;
        this.teaserImage = teaserImage;
        this.teaserTitle = teaserTitle;
        this.includeLabelsAndSubtitle = includeLabelsAndSubtitle;
    }

    public static TeaserImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that it can supply layout params for the root, but the root is
        // attached by hand afterwards, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.teaser_image_labelled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static TeaserImageBinding bind(View view) {
        int id = R.id.teaser_image;
        ImageView teaserImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (teaserImage != null) {
            id = R.id.teaser_title;
            TextView teaserTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (teaserTitle != null) {
                id = R.id.include_labels_and_subtitle;
                View includeLabelsAndSubtitleView = ViewFinder.findChildViewById(view, id);
                if (includeLabelsAndSubtitleView != null) {
                    // Runs only after all three lookups have succeeded; any exception from the
                    // nested bind propagates unchanged.
                    ArticleTeaserMetaBinding includeLabelsAndSubtitle = ArticleTeaserMetaBinding.bind(includeLabelsAndSubtitleView);
                    return new TeaserImageBinding((LinearLayout) view, teaserImage, teaserTitle, includeLabelsAndSubtitle);
                }
            }
        }
        // Reached with id still set to the lookup that failed: with the image found and the title
        // missing, id is teaser_title, so the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
