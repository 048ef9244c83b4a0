package nl.selsaren.pubble.account.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.account.R;

/**
 * Binding for the login or register buttons that the authentication layout includes; bound on the
 * view that holds them, in the form the view-binding generator gives a merged include.
 */
public final class IncludeLoginOrRegisterButtonsBinding implements ViewBinding {
    public final View root;
    public final Button registerButton;
    public final Button register;
    public final Button login;
    public final TextView subtitle;

    public IncludeLoginOrRegisterButtonsBinding(View rootView, Button registerButton, Button login, TextView subtitle) {
        this.root = rootView;
        this.registerButton = registerButton;
        this.register = registerButton;
        this.login = login;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static IncludeLoginOrRegisterButtonsBinding bind(View view) {
        int id = R.id.register_button;
        Button registerButton = ViewFinder.findChildView(view, id);
        if (registerButton != null) {
            id = R.id.login;
            Button login = ViewFinder.findChildView(view, id);
            if (login != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewFinder.findChildView(view, id);
                if (subtitle != null) {
                    return new IncludeLoginOrRegisterButtonsBinding(view, registerButton, login, subtitle);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
