/*
 * Holds the bootstrap screen's loading indicator and error view, found once by id. inflate
 * inflates fragment_bootstrap, adds it to parent only if asked, and passes it to bind. bind finds
 * content_loader and then error_view through ViewFinder.findChildView. If either is absent, bind
 * throws with the missing id's resource name; the root is cast to FrameLayout.
 */
package nl.selsaren.pubble.bootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import nl.selsaren.pubble.bootstrap.R;
import nl.selsaren.pubble.core_ui.error.ErrorView;

/**
 * Binding for fragment_bootstrap.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentBootstrapBinding implements ViewBinding {
    public final FrameLayout root;
    public final CircularProgressIndicator contentLoader;
    public final ErrorView errorView;

    public FragmentBootstrapBinding(FrameLayout rootView, CircularProgressIndicator contentLoader, ErrorView errorView) {
        this.root = rootView;
        this.contentLoader = contentLoader;
        this.errorView = errorView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static FragmentBootstrapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBootstrapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout params and still
        // returns the inflated root for bind.
        View view = inflater.inflate(R.layout.fragment_bootstrap, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentBootstrapBinding bind(View view) {
        int id = R.id.content_loader;
        CircularProgressIndicator contentLoader = ViewFinder.findChildView(view, id);
        if (contentLoader != null) {
            id = R.id.error_view;
            ErrorView errorView = ViewFinder.findChildView(view, id);
            if (errorView != null) {
                return new FragmentBootstrapBinding((FrameLayout) view, contentLoader, errorView);
            }
        }
        // Reached only after a null lookup. id still holds the one that failed; for example,
        // error_view when only the loader was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
