/*
 * Binds the delete-account screen to the scroll_progress layout, giving typed fields for its
 * ConstraintLayout root, toolbar, scroll view, delete button and progress indicator. inflate
 * builds the layout and passes it to bind. bind finds the four children in order and throws,
 * naming the first one missing; the root is cast, not looked up.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import nl.selsaren.pubble.account.R;

/**
 * Binding for scroll_progress.xml as the delete-account screen uses it; hand-written in the form
 * the view-binding generator gives.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final ScrollView scrollView;
    public final Button deleteAccount;
    public final CircularProgressIndicator contentLoader;

    public FragmentDeleteAccountBinding(ConstraintLayout rootView, MaterialToolbar toolbar, ScrollView scrollView, Button deleteAccount, CircularProgressIndicator contentLoader) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.deleteAccount = deleteAccount;
        this.contentLoader = contentLoader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Passes no parent, so the inflated root is left detached and gets no layout parameters from a
     * parent.
     */
    public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout used is scroll_progress. The returned view is the layout's own root, because
        // attachToRoot is false; adding it is left to the next step.
        View view = inflater.inflate(R.layout.scroll_progress, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentDeleteAccountBinding bind(View view) {
        // The layout ids differ from the field names: topAppBar becomes toolbar,
        // delete_submit_button becomes deleteAccount, and delete_progress_bar becomes
        // contentLoader.
        int id = R.id.topAppBar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.scroll_view;
            ScrollView scrollView = ViewFinder.findChildView(view, id);
            if (scrollView != null) {
                id = R.id.delete_submit_button;
                Button deleteAccount = ViewFinder.findChildView(view, id);
                if (deleteAccount != null) {
                    id = R.id.delete_progress_bar;
                    CircularProgressIndicator contentLoader = ViewFinder.findChildView(view, id);
                    if (contentLoader != null) {
                        // Only reached when all four lookups succeed; a root that is not a
                        // ConstraintLayout throws ClassCastException here.
                        return new FragmentDeleteAccountBinding((ConstraintLayout) view, toolbar, scrollView, deleteAccount, contentLoader);
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, a missing delete_submit_button puts
        // that resource's name into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
