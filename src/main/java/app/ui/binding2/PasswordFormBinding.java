/*
 * Groups the views of a coordinator-rooted password form: two text inputs, a message text, a card,
 * a submit button and a toolbar. It returns the root from getRoot, stores what it is given and
 * performs no lookup or null checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class PasswordFormBinding implements ViewBinding {

    public final MaterialCardView card;
    public final TextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final TextView messageView;
    public final TextInputEditText passwordInput;
    public final CoordinatorLayout root;
    public final Button submitButton;
    public final MaterialToolbar toolbar;

    /**
     * The first TextInputEditText argument becomes passwordInput and the second confirmInput; both
     * have the same type, so only their position keeps them apart.
     */
    public PasswordFormBinding(CoordinatorLayout coordinatorLayout, TextInputEditText textInputEditText, TextView textView, MaterialCardView materialCardView, Button button, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, MaterialToolbar materialToolbar) {
        this.root = coordinatorLayout;
        this.passwordInput = textInputEditText;
        this.messageView = textView;
        this.card = materialCardView;
        this.submitButton = button;
        this.confirmInput = textInputEditText2;
        this.confirmLayout = textInputLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
