/*
 * A plain holder for one screen's views. Nothing is inflated or looked up here: the caller passes
 * each view to the constructor, which stores it in a public final field, and getRoot returns the
 * root it was given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the register layout (fragment_register) that account.register.ViewBindingFactory
 * looks up; getRoot() returns the coordinator layout root.
 */
public final class RegisterBinding implements ViewBinding {

    public final CoordinatorLayout root;
    public final TextInputEditText emailInput;
    public final TextInputLayout inputLayout;
    public final MaterialCardView loadingContainer;
    public final Button register;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are stored as given, with no null check, so the fields are only as complete as the
     * caller's lookup.
     */
    public RegisterBinding(CoordinatorLayout root, TextInputEditText emailInput, TextInputLayout inputLayout, MaterialCardView loadingContainer, Button register, MaterialToolbar toolbar) {
        this.root = root;
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
        this.loadingContainer = loadingContainer;
        this.register = register;
        this.toolbar = toolbar;
    }

    /**
     * ViewBinding's single requirement, answered from the stored root.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
