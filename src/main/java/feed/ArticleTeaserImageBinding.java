/*
 * Binds the premium icon layout, whose root view is the icon itself. bind needs no child lookup,
 * and the one ImageView is stored both as the root and as premiumIcon. inflate creates the layout,
 * adds it to the parent only when asked, and then binds it.
 */
package feed;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout premium_icon: the premium icon of a search result; the icon is the layout's root.
 */
public final class ArticleTeaserImageBinding
implements ViewBinding {
    public final ImageView rootView;
    /**
     * Same object as rootView.
     */
    public final ImageView premiumIcon;

    public ArticleTeaserImageBinding(ImageView rootView, ImageView premiumIcon) {
        this.rootView = rootView;
        this.premiumIcon = premiumIcon;
    }

    public static ArticleTeaserImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.premium_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticleTeaserImageBinding bind(View view) {
        // No child lookup happens that would fail first, so a null view is rejected here.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with a ClassCastException if the layout's root is not an ImageView.
        return new ArticleTeaserImageBinding((ImageView) view, (ImageView) view);
    }

    @Override
    public final ImageView getRoot() {
        return this.rootView;
    }
}
