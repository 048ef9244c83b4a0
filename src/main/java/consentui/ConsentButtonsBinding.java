/*
 * Holds the views of the consent screen's button row, found once in an inflated row so callers
 * reach them through fields. bind looks them up by id and either returns the binding or throws
 * naming the first id it could not find.
 */
package consentui;

import app.extensions.ViewFinder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/consent_buttons: the consent screen's buttons and their message.
 */
public final class ConsentButtonsBinding implements ViewBinding {
    /**
     * The row's own view, returned by getRoot; bind casts the given view to LinearLayout, so a
     * root of any other type fails with ClassCastException.
     */
    public final LinearLayout root;
    public final Button acceptButton;
    public final Button settingsButton;
    public final TextView consentMessage;

    public ConsentButtonsBinding(LinearLayout root, Button acceptButton, Button settingsButton, TextView consentMessage) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.settingsButton = settingsButton;
        this.consentMessage = consentMessage;
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static ConsentButtonsBinding bind(View view) {
        int id = R.id.accept_button;
        Button acceptButton = (Button) ViewFinder.findChildViewById(view, id);
        if (acceptButton != null) {
            id = R.id.settings_button;
            Button settingsButton = (Button) ViewFinder.findChildViewById(view, id);
            if (settingsButton != null) {
                id = R.id.consent_message;
                TextView consentMessage = (TextView) ViewFinder.findChildViewById(view, id);
                if (consentMessage != null) {
                    // consent_notice must also be present; if it is missing, bind throws naming
                    // consent_notice.
                    id = R.id.consent_notice;
                    if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                        return new ConsentButtonsBinding((LinearLayout) view, acceptButton, settingsButton, consentMessage);
                    }
                }
            }
        }
        // id still holds the id of the first lookup that returned null; for a missing settings
        // button the message ends in ':id/settings_button', the form Resources.getResourceName
        // gives.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
