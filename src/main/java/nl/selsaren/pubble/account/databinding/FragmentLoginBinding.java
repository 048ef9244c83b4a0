/*
 * Holds the login screen's views, found once by id, so callers reach them as typed fields. Both
 * inflate overloads inflate fragment_login without letting the inflater attach it, add it to
 * parent themselves if asked, and pass the root to bind. bind fetches six children in order
 * through ViewFinder.findChildView and hands them to the constructor. If any child is missing,
 * bind throws rather than returning a partly filled binding. The root view is cast to
 * CoordinatorLayout, so the layout's root must be one.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import nl.selsaren.pubble.account.R;

/**
 * Binding for fragment_login.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentLoginBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    /**
     * The login control is a MaterialCardView, not a Button, so the view with id loginButton must
     * be that type or the typed lookup in bind fails with a ClassCastException.
     */
    public final MaterialCardView loginButton;
    public final Button registerButton;
    public final Button passwordButton;

    public FragmentLoginBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, TextInputEditText emailInput, TextInputEditText passwordInput, MaterialCardView loginButton, Button registerButton, Button passwordButton) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.passwordButton = passwordButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root's layout params are not resolved against any
        // container; attachToParent is false because there is nothing to attach to.
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets parent shape the root's layout params, and the
        // call returns the inflated root rather than parent, which is the view bind needs.
        View view = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentLoginBinding bind(View view) {
        // id always holds the id currently being looked up, so after a failed check the code below
        // reports that one. For example, a missing passwordTextField stops the chain there, and
        // register_button is never searched.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
        if (toolbar != null) {
            id = R.id.emailTextField;
            // The field names differ from the ids: emailInput comes from emailTextField and
            // passwordInput from passwordTextField.
            TextInputEditText emailInput = ViewFinder.findChildView(view, id);
            if (emailInput != null) {
                id = R.id.passwordTextField;
                TextInputEditText passwordInput = ViewFinder.findChildView(view, id);
                if (passwordInput != null) {
                    id = R.id.loginButton;
                    MaterialCardView loginButton = ViewFinder.findChildView(view, id);
                    if (loginButton != null) {
                        id = R.id.register_button;
                        Button registerButton = ViewFinder.findChildView(view, id);
                        if (registerButton != null) {
                            id = R.id.passwordButton;
                            Button passwordButton = ViewFinder.findChildView(view, id);
                            if (passwordButton != null) {
                                return new FragmentLoginBinding((CoordinatorLayout) view, toolbar, emailInput, passwordInput, loginButton, registerButton, passwordButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
