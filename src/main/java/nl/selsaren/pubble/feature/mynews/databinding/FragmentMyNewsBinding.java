package nl.selsaren.pubble.feature.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import nl.selsaren.pubble.feature.mynews.R;

/**
 * Binding for fragment_my_news.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentMyNewsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;

    public FragmentMyNewsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar) {
        this.root = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static FragmentMyNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_my_news, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentMyNewsBinding bind(View view) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            return new FragmentMyNewsBinding((CoordinatorLayout) view, toolbar);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
