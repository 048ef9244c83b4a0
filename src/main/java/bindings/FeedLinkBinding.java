/*
 * Holds the feed link's single label under its FrameLayout root; inflate builds the layout and
 * bind finds the label by id, throwing with the id's resource name when it is absent.
 */
package bindings;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout feed_link: the link at the end of the reader's text feed that switches back
 * to the paper pages.
 */
public final class FeedLinkBinding
implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView label;

    public FeedLinkBinding(FrameLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    public static FeedLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the link itself; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.feed_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedLinkBinding bind(View view) {
        int id = R.id.label;
        TextView label = (TextView) ViewFinder.findChildViewById(view, id);
        if (label != null) {
            // The root passed to bind must be a FrameLayout, or the cast throws
            // ClassCastException.
            return new FeedLinkBinding((FrameLayout) view, label);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
