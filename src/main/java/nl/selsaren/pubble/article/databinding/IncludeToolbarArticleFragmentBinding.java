/*
 * Binds a layout whose root view is itself the toolbar. inflate inflates
 * include_toolbar_article_fragment, optionally adds it to parent, and calls bind. bind does no
 * child lookup: it casts the view to MaterialToolbar and uses it as both root and toolbar.
 */
package nl.selsaren.pubble.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import nl.selsaren.pubble.article.R;

/**
 * Binding for include_toolbar_article_fragment.xml, whose root is the toolbar; hand-written in the
 * form the view-binding generator gives.
 */
public final class IncludeToolbarArticleFragmentBinding implements ViewBinding {
    public final MaterialToolbar root;
    /**
     * This is the same object as root, because the layout's root is the toolbar.
     */
    public final MaterialToolbar toolbar;

    public IncludeToolbarArticleFragmentBinding(MaterialToolbar rootView, MaterialToolbar toolbar) {
        this.root = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public MaterialToolbar getRoot() {
        return this.root;
    }

    public static IncludeToolbarArticleFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeToolbarArticleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_toolbar_article_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeToolbarArticleFragmentBinding bind(View view) {
        // Null is the only check; a view that is not a MaterialToolbar fails at the cast below
        // with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MaterialToolbar toolbar = (MaterialToolbar) view;
        return new IncludeToolbarArticleFragmentBinding(toolbar, toolbar);
    }
}
