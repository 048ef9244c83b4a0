/*
 * Wraps the placeholder row's root view so a list can inflate it like its other rows; the layout
 * has no child views to look up, so bind only checks and casts the root.
 */
package data;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_placeholder: a podcast feed row still loading.
 */
public final class PlaceholderBinding
implements ViewBinding {
    public final FrameLayout rootView;

    public PlaceholderBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws NullPointerException with the message rootView; a root that is not a
     * FrameLayout fails the cast.
     */
    public static PlaceholderBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new PlaceholderBinding((FrameLayout) view);
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
