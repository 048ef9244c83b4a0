package app.databinding;

import app.extensions.ViewFinder;
import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout grid_teasers: a grid component showing its teasers in one or two columns.
 */
public final class GridTeasersBinding
implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recycler;

    public GridTeasersBinding(FrameLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    public static GridTeasersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid_teasers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static GridTeasersBinding bind(View view) {
        int id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (recycler != null) {
            return new GridTeasersBinding((FrameLayout) view, recycler);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
