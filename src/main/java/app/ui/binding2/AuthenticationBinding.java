package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the account buttons of the authentication layout that FragmentLambda (kind 2) looks up on
 * the screen's root; getRoot() returns that root.
 */
public final class AuthenticationBinding implements ViewBinding {

    public final View root;
    public final TextView passwordButton;
    public final Button continueButton;
    public final TextView logoutButton;

    public AuthenticationBinding(View root, TextView passwordButton, Button continueButton, TextView logoutButton) {
        this.root = root;
        this.passwordButton = passwordButton;
        this.continueButton = continueButton;
        this.logoutButton = logoutButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
