package app.databinding;

import app.extensions.ViewFinder;
import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout ad_slot: the slot that holds an Ad Manager ad view in the grid; the slot stays hidden until an ad is placed in it.
 */
public final class ArticleItemBinding
implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;

    public ArticleItemBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ArticleItemBinding bind(View view) {
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(view, id);
        if (container != null) {
            return new ArticleItemBinding((FrameLayout) view, container);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
