/*
 * Gives typed access to the podcast details header. inflate builds item_podcast_details and passes
 * it to bind, which looks up five children by id in a fixed order and throws naming the first one
 * missing; the root must be a ConstraintLayout.
 */
package data;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_podcast_details: the details of a podcast: its image, name, publisher and description with its read-more toggle.
 */
public final class PodcastDetailsBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView description;
    public final ImageView image;
    public final TextView publisher;
    /**
     * Bound to the view with id title.
     */
    public final TextView name;
    /**
     * Bound to the view with id show_more.
     */
    public final TextView readMore;

    public PodcastDetailsBinding(ConstraintLayout rootView, TextView description, ImageView image, TextView publisher, TextView name, TextView readMore) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.publisher = publisher;
        this.name = name;
        this.readMore = readMore;
    }

    public static PodcastDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the row itself; with attachToParent true
        // it is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.item_podcast_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static PodcastDetailsBinding bind(View view) {
        // Ids are checked in field order, description first; with both image and show_more
        // missing, the message names image, since the nested checks stop at the first null.
        int id = R.id.description;
        TextView description = (TextView) ViewFinder.findChildViewById(view, id);
        if (description != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, id);
            if (image != null) {
                id = R.id.publisher;
                TextView publisher = (TextView) ViewFinder.findChildViewById(view, id);
                if (publisher != null) {
                    id = R.id.title;
                    TextView name = (TextView) ViewFinder.findChildViewById(view, id);
                    if (name != null) {
                        id = R.id.show_more;
                        TextView readMore = (TextView) ViewFinder.findChildViewById(view, id);
                        if (readMore != null) {
                            return new PodcastDetailsBinding((ConstraintLayout) view, description, image, publisher, name, readMore);
                        }
                    }
                }
            }
        }
        // Resources.getResourceName turns id into 'package:type/entry' text, so the message ends
        // in ':id/show_more' when only that view is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
