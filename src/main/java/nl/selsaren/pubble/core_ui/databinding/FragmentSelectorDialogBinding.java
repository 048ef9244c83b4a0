/*
 * Holds the views of the selector dialog layout: its root, an inner container, a toolbar, an
 * ErrorView named actions and a recycler view. inflate builds the layout detached, optionally adds
 * it to a parent, and passes it to bind. bind resolves the four children by id in a fixed order
 * before building the holder.
 */
package nl.selsaren.pubble.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import nl.selsaren.pubble.core_ui.R;
import nl.selsaren.pubble.core_ui.error.ErrorView;

/**
 * Binding for fragment_selector_dialog.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentSelectorDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    public final LinearLayout root;
    public final LinearLayout container;
    public final MaterialToolbar toolbar;
    /**
     * An ErrorView, though the field and its id are named actions.
     */
    public final ErrorView actions;
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given and does no lookup, so views passed in directly skip bind's
     * checks.
     */
    public FragmentSelectorDialogBinding(LinearLayout rootView, LinearLayout container, MaterialToolbar toolbar, ErrorView actions, RecyclerView recyclerView) {
        this.root = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.actions = actions;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, nothing attached.
     */
    public static FragmentSelectorDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent, when given, only shapes the root's layout params.
        View view = inflater.inflate(R.layout.fragment_selector_dialog, parent, false);
        // attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentSelectorDialogBinding bind(View view) {
        // Lookups run as container, toolbar, actions, recycler_view; if container and toolbar are
        // both absent, only container is reported.
        int id = R.id.container;
        LinearLayout container = ViewFinder.findChildView(view, id);
        if (container != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
            if (toolbar != null) {
                id = R.id.actions;
                ErrorView actions = ViewFinder.findChildView(view, id);
                if (actions != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewFinder.findChildView(view, id);
                    if (recyclerView != null) {
                        // The passed view itself must be a LinearLayout, or the cast throws.
                        return new FragmentSelectorDialogBinding((LinearLayout) view, container, toolbar, actions, recyclerView);
                    }
                }
            }
        }
        // The message ends with the full resource name, package and id type included.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
