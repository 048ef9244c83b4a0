/*
 * Gathers the views of the downloads overview screen: two toolbars, a swipe-refresh layout and the
 * downloads list. inflate builds the layout unattached, adds it to the parent only on request, and
 * passes it to bind, which checks each of the four views in order and throws a
 * NullPointerException naming the first missing id. Nothing is looked up after construction, so
 * each view field is non-null once bind returns.
 */
package nl.selsaren.pubble.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import nl.selsaren.pubble.solrolio.R;

/**
 * Binding for fragment_downloads_overview.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentDownloadsOverviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final MaterialToolbar secondToolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FragmentDownloadsOverviewBinding(ConstraintLayout rootView, MaterialToolbar toolbar, MaterialToolbar secondToolbar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.secondToolbar = secondToolbar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentDownloadsOverviewBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place the root view.
        return inflate(inflater, null, false);
    }

    public static FragmentDownloadsOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the inflated root as the view bind
        // works on; attachToParent with a null parent throws at addView.
        View view = inflater.inflate(R.layout.fragment_downloads_overview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentDownloadsOverviewBinding bind(View view) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.second_toolbar;
            MaterialToolbar secondToolbar = ViewFinder.findChildView(view, id);
            if (secondToolbar != null) {
                id = R.id.refresh_layout;
                SwipeRefreshLayout refreshLayout = ViewFinder.findChildView(view, id);
                if (refreshLayout != null) {
                    id = R.id.downloads_recycler_view;
                    RecyclerView recyclerView = ViewFinder.findChildView(view, id);
                    if (recyclerView != null) {
                        // The cast needs the layout's root to be a ConstraintLayout; any other
                        // root throws ClassCastException here.
                        return new FragmentDownloadsOverviewBinding((ConstraintLayout) view, toolbar, secondToolbar, refreshLayout, recyclerView);
                    }
                }
            }
        }
        // Reached only when a lookup failed; id then holds the id of that view, whose resource
        // name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
