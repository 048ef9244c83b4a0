/*
 * Holds the register screen's views, found once by id and exposed as typed fields. The inflate
 * overloads inflate fragment_register without attaching it, add it to parent only when asked, and
 * pass the root to bind. bind looks up five children in order through ViewFinder.findChildView and
 * builds the binding. A missing child makes bind throw with that child's resource name, and the
 * root is cast to CoordinatorLayout.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import nl.selsaren.pubble.account.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_register.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentRegisterBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final TextInputEditText emailInput;
    public final Button button;
    /**
     * This is the container around emailInput, found by email_input_container; emailInput itself
     * comes from email_input.
     */
    public final TextInputLayout inputLayout;
    /**
     * Typed only as View, so any view type under loading_container satisfies bind.
     */
    public final View loadingContainer;
    // The name the register listeners use for the Continue button.
    public final Button registerButton;

    public FragmentRegisterBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, TextInputEditText emailInput, Button button, TextInputLayout inputLayout, View loadingContainer) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.button = button;
        this.inputLayout = inputLayout;
        this.loadingContainer = loadingContainer;
        // registerButton is not a separate view but the same object as button, so a listener set
        // through either field lands on the one register_button view.
        this.registerButton = button;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps parent's layout params on the root, and
        // returns the root itself rather than parent.
        View view = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentRegisterBinding bind(View view) {
        // id follows each lookup, so the error below names the first absent child. register_button
        // is searched third, between the email input and its container.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.email_input;
            TextInputEditText emailInput = ViewFinder.findChildView(view, id);
            if (emailInput != null) {
                id = R.id.register_button;
                Button button = ViewFinder.findChildView(view, id);
                if (button != null) {
                    id = R.id.email_input_container;
                    TextInputLayout inputLayout = ViewFinder.findChildView(view, id);
                    if (inputLayout != null) {
                        id = R.id.loading_container;
                        View loadingContainer = ViewFinder.findChildView(view, id);
                        if (loadingContainer != null) {
                            return new FragmentRegisterBinding((CoordinatorLayout) view, toolbar, emailInput, button, inputLayout, loadingContainer);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the id still held is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
