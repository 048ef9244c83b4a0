/*
 * Holds eleven views of a coordinator-rooted form and returns the root from getRoot. Nothing here
 * looks views up or checks them for null, so the caller supplies each one.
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

/**
 * Views of the email form screen; getRoot() returns the coordinator layout root.
 */
public final class FormBinding implements ViewBinding {

    public final MaterialCardView card;
    public final TextInputEditText emailInput;
    public final TextView hintView;
    public final TextInputLayout emailLayout;
    public final TextView labelView;
    public final TextView messageView;
    public final Button primaryButton;
    public final CoordinatorLayout root;
    public final Button secondaryButton;
    public final TextView titleView;
    public final MaterialToolbar toolbar;

    /**
     * Arguments map by position, not by type: the first TextView becomes titleView, the second
     * messageView, the third labelView and the fourth hintView. The first Button becomes
     * primaryButton and the second secondaryButton, so swapping same-typed arguments compiles but
     * binds the wrong views.
     */
    public FormBinding(CoordinatorLayout coordinatorLayout, TextView textView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView2, MaterialCardView materialCardView, Button button, Button button2, TextView textView3, TextView textView4, MaterialToolbar materialToolbar) {
        this.root = coordinatorLayout;
        this.titleView = textView;
        this.emailInput = textInputEditText;
        this.emailLayout = textInputLayout;
        this.messageView = textView2;
        this.card = materialCardView;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.labelView = textView3;
        this.hintView = textView4;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
