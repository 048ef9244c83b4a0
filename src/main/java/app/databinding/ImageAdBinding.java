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
 * Binding for layout image_ad: a grid component showing its image ads in a list or two columns.
 */
public final class ImageAdBinding
implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public ImageAdBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static ImageAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ImageAdBinding bind(View view) {
        int id = R.id.image_ad_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (recyclerView != null) {
            return new ImageAdBinding((FrameLayout) view, recyclerView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
