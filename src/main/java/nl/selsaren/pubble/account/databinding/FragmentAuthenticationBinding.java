/*
 * Gives typed access to the authentication screen's root, which must be a ConstraintLayout, and to
 * its four required children. inflate builds the layout and passes it to bind. bind looks the
 * children up in a fixed order and throws, naming the first one missing.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import nl.selsaren.pubble.account.R;
import nl.selsaren.pubble.core_ui.error.ErrorView;

/**
 * Binding for fragment_authentication.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentAuthenticationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final ErrorView errorView;
    public final CircularProgressIndicator progress;
    public final TextView title;

    public FragmentAuthenticationBinding(ConstraintLayout rootView, MaterialToolbar toolbar, ErrorView errorView, CircularProgressIndicator progress, TextView title) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.errorView = errorView;
        this.progress = progress;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a parent and stays detached.
     */
    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but attachToRoot is false, so inflate returns the
        // layout's own root for bind rather than the parent.
        View view = inflater.inflate(R.layout.fragment_authentication, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentAuthenticationBinding bind(View view) {
        // id always names the view being sought, so the exception below reports the first one
        // missing.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.error_view;
            ErrorView errorView = ViewFinder.findChildView(view, id);
            if (errorView != null) {
                id = R.id.progress_bar;
                CircularProgressIndicator progress = ViewFinder.findChildView(view, id);
                if (progress != null) {
                    id = R.id.title_view;
                    TextView title = ViewFinder.findChildView(view, id);
                    if (title != null) {
                        // The cast needs the layout's root to be a ConstraintLayout; any other
                        // root throws ClassCastException here.
                        return new FragmentAuthenticationBinding((ConstraintLayout) view, toolbar, errorView, progress, title);
                    }
                }
            }
        }
        // Example: if progress_bar is missing, id holds R.id.progress_bar, and that resource's
        // name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
