/*
 * Gives typed access to the forgot-password screen's CoordinatorLayout root, its toolbar, its
 * email field and its two buttons. inflate builds the layout and passes it to bind. bind finds
 * each child in order and throws, naming the first one missing; the email field is also kept under
 * a second name.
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

/**
 * Binding for fragment_forgot_password.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    /**
     * The email field found by bind; inputField refers to this same object.
     */
    public final TextInputEditText emailInput;
    // The name the send button's listener reads the address field by.
    public final TextInputEditText inputField;
    public final Button primaryButton;
    public final Button secondaryButton;

    public FragmentForgotPasswordBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, TextInputEditText emailInput, Button primaryButton, Button secondaryButton) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        // No second lookup is made: text read through inputField is the text in emailInput.
        this.inputField = emailInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * Passes no parent, so the inflated root is left detached and gets no layout parameters from a
     * parent.
     */
    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root that bind expects; attaching
        // happens afterwards, and only when asked.
        View view = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentForgotPasswordBinding bind(View view) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.email_input;
            TextInputEditText emailInput = ViewFinder.findChildView(view, id);
            if (emailInput != null) {
                // The button with id send_instructions is stored as primaryButton.
                id = R.id.send_instructions;
                Button primaryButton = ViewFinder.findChildView(view, id);
                if (primaryButton != null) {
                    // The button with id login is stored as secondaryButton.
                    id = R.id.login;
                    Button secondaryButton = ViewFinder.findChildView(view, id);
                    if (secondaryButton != null) {
                        // A root that is not a CoordinatorLayout throws ClassCastException here.
                        return new FragmentForgotPasswordBinding((CoordinatorLayout) view, toolbar, emailInput, primaryButton, secondaryButton);
                    }
                }
            }
        }
        // id holds the first lookup that failed. For example, a missing email_input stops the
        // chain there, and its name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
