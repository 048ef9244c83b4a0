package nl.selsaren.pubble.account.databinding;

import app.extensions.ViewFinder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import nl.selsaren.pubble.account.R;

public final class IncludeAccountLoggedOutBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final Button loginButton;

    public IncludeAccountLoggedOutBinding(LinearLayout linearLayout, Button button) {
        this.rootView = linearLayout;
        this.loginButton = button;
    }

    public static IncludeAccountLoggedOutBinding bind(View view) {
        int id = R.id.logged_out;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, id);
        if (linearLayout != null) {
            id = R.id.login_button;
            Button button = (Button) ViewFinder.findChildView(linearLayout, id);
            if (button != null) {
                return new IncludeAccountLoggedOutBinding(linearLayout, button);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
