/*
 * Binds the teaser_highlight layout: inflate creates the views and gives the root to bind, which
 * finds the highlight frame and then the teaser column, and builds the binding from the root cast
 * to LinearLayout.
 */
package app.databinding;

import app.extensions.ViewFinder;
import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout teaser_highlight: a highlighted teaser card above a column of further teasers.
 */
public final class TeaserHighlightBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout teaserHighlight;
    public final RecyclerView teasersColumn;

    public TeaserHighlightBinding(LinearLayout rootView, FrameLayout teaserHighlight, RecyclerView teasersColumn) {
        this.rootView = rootView;
        this.teaserHighlight = teaserHighlight;
        this.teasersColumn = teasersColumn;
    }

    public static TeaserHighlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply; addView attaches the
        // view only when asked.
        View root = inflater.inflate(R.layout.teaser_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static TeaserHighlightBinding bind(View view) {
        int id = R.id.teaser_highlight;
        FrameLayout teaserHighlight = (FrameLayout) ViewFinder.findChildViewById(view, id);
        if (teaserHighlight != null) {
            // id is updated before the column lookup, so if teasers_column is absent the thrown
            // message names it and not teaser_highlight.
            id = R.id.teasers_column;
            RecyclerView teasersColumn = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (teasersColumn != null) {
                // Reached only with both children found; a root that is not a LinearLayout fails
                // here with ClassCastException.
                return new TeaserHighlightBinding((LinearLayout) view, teaserHighlight, teasersColumn);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
