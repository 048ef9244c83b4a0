/*
 * Holds the logged-out section of an account layout. bind finds the logged_out LinearLayout under
 * the given view, then the login_button inside it, and the constructor fills the remaining fields
 * with plain findViewById calls on that layout. Only those first two lookups are required: bind
 * throws when either is missing. title, subtitle, secondaryButton and separator are left null when
 * their ids are absent.
 */
package nl.selsaren.pubble.account.databinding;

import app.extensions.ViewFinder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import nl.selsaren.pubble.account.R;

public final class IncludeAccountLoggedOutBinding
implements ViewBinding {
    public final LinearLayout rootView;
    public final Button loginButton;
    // The invitation's parts under the names the state renderer uses.
    public final TextView title;
    public final TextView subtitle;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final View separator;

    public IncludeAccountLoggedOutBinding(LinearLayout linearLayout, Button button) {
        this.rootView = linearLayout;
        this.loginButton = button;
        this.title = linearLayout.findViewById(R.id.title);
        // subtitle is read from the description id, not from an id named subtitle.
        this.subtitle = linearLayout.findViewById(R.id.description);
        // primaryButton and loginButton are the same view, so a listener set through one is also
        // seen through the other.
        this.primaryButton = button;
        this.secondaryButton = linearLayout.findViewById(R.id.secondary_button);
        this.separator = linearLayout.findViewById(R.id.invitation_separator);
    }

    public static IncludeAccountLoggedOutBinding bind(View view) {
        int id = R.id.logged_out;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, id);
        if (linearLayout != null) {
            id = R.id.login_button;
            // The login button is searched only inside the logged_out layout, not across the whole
            // view passed to bind.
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
