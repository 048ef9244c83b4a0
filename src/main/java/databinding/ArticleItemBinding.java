/*
 * Gives typed access to an article item: a FrameLayout root holding an image. bind finds the image
 * by id through ViewFinder.findChildView and throws naming article_image_view if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.extensions.ViewFinder;

/**
 * View binding of layout/article_item.
 */
public final class ArticleItemBinding
implements ViewBinding {
    public final FrameLayout root;
    public final ImageView articleImageView;

    public ArticleItemBinding(FrameLayout frameLayout, ImageView imageView) {
        this.root = frameLayout;
        this.articleImageView = imageView;
    }

    public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true it is added to parent, which must then
        // be non-null.
        View view = inflater.inflate(R.layout.article_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ArticleItemBinding bind(View view) {
        int id = R.id.article_image_view;
        ImageView imageView = (ImageView) ViewFinder.findChildView(view, id);
        if (imageView != null) {
            // A root that is not a FrameLayout fails this cast.
            return new ArticleItemBinding((FrameLayout) view, imageView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Declared to return View, while the stored root is a FrameLayout.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
