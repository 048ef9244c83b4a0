/*
 * Holds typed references to the error view, list and swipe-refresh layout of the my-news content
 * layout, so code can reach them without its own lookups. inflate builds the view tree from
 * fragment_my_news_content and hands the root to bind. bind searches the three ids in order and
 * either returns the filled binding or throws for the first view it cannot find.
 */
package nl.selsaren.pubble.feature.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.feature.mynews.R;

/**
 * Binding for fragment_my_news_content.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentMyNewsContentBinding implements ViewBinding {
    /**
     * The inflated root itself; bind casts the view it is given to LinearLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    public final LinearLayout root;
    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentMyNewsContentBinding(LinearLayout rootView, ErrorView errorView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentMyNewsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent while still returning the root itself; attaching happens separately
        // below.
        View view = inflater.inflate(R.layout.fragment_my_news_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentMyNewsContentBinding bind(View view) {
        int id = R.id.error_view;
        ErrorView errorView = ViewFinder.findChildView(view, id);
        if (errorView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.findChildView(view, id);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = ViewFinder.findChildView(view, id);
                if (swipeRefresh != null) {
                    return new FragmentMyNewsContentBinding((LinearLayout) view, errorView, recyclerView, swipeRefresh);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
