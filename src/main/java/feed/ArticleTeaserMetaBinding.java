/*
 * Binds the meta row of a teaser: bind finds the title and breaking label inside a LinearLayout
 * root. inflate creates the layout first. ArticleTeaserBinding2.bind calls bind on its included
 * meta row, so a missing child here also stops the binding of the whole teaser. The
 * NullPointerException names the view that was absent.
 */
package feed;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout article_teaser_meta_row: the meta row of a search result: its title and breaking label.
 */
public final class ArticleTeaserMetaBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView breakingLabel;

    public ArticleTeaserMetaBinding(LinearLayout rootView, TextView title, TextView breakingLabel) {
        this.rootView = rootView;
        this.title = title;
        this.breakingLabel = breakingLabel;
    }

    public static ArticleTeaserMetaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false lets the parent supply layout params without adding the
        // root. The flag below decides whether the root is added.
        View root = inflater.inflate(R.layout.article_teaser_meta_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ArticleTeaserMetaBinding bind(View view) {
        // id is set before each lookup so the error below names the first view that was not found.
        // For example, a layout without breaking_label reports breaking_label.
        int id = R.id.title;
        TextView title = (TextView) ViewFinder.findChildViewById(view, id);
        if (title != null) {
            id = R.id.breaking_label;
            TextView breakingLabel = (TextView) ViewFinder.findChildViewById(view, id);
            if (breakingLabel != null) {
                // The cast fails with a ClassCastException if the layout's root is not a
                // LinearLayout.
                return new ArticleTeaserMetaBinding((LinearLayout) view, title, breakingLabel);
            }
        }
        // getResourceName turns the numeric id into its full name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
