/*
 * Gives typed access to the cookie wall screen's views. inflate builds the layout and hands it to
 * bind, which finds each required child by id, binds the included button row through
 * ConsentButtonsBinding and throws naming the first missing id.
 */
package consentui;

import app.extensions.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_pubble_consent: the cookie wall's title and text, the list of
 * consents and the buttons.
 */
public final class PubbleConsentBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Binding of the included button row, so its buttons are reached as
     * consentButtons.acceptButton and so on.
     */
    public final ConsentButtonsBinding consentButtons;
    public final LinearLayout consentContent;
    public final TextView description;
    public final TextView title;

    public PubbleConsentBinding(LinearLayout root, ConsentButtonsBinding consentButtons, LinearLayout consentContent, TextView description, TextView title) {
        this.root = root;
        this.consentButtons = consentButtons;
        this.consentContent = consentContent;
        this.description = description;
        this.title = title;
    }

    public static PubbleConsentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params; the view is
        // added afterwards when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pubble_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static PubbleConsentBinding bind(View view) {
        int id = R.id.consent_buttons;
        View buttonsView = ViewFinder.findChildViewById(view, id);
        if (buttonsView != null) {
            // The row is bound at once, before the later ids are checked: if accept_button is
            // missing from it, ConsentButtonsBinding throws naming accept_button even when title
            // is missing too.
            ConsentButtonsBinding consentButtons = ConsentButtonsBinding.bind(buttonsView);
            id = R.id.consent_content;
            LinearLayout consentContent = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (consentContent != null) {
                // consent_items must be present; if it is missing, bind throws naming
                // consent_items.
                id = R.id.consent_items;
                if ((LinearLayout) ViewFinder.findChildViewById(view, id) != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewFinder.findChildViewById(view, id);
                    if (description != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, id);
                        if (title != null) {
                            return new PubbleConsentBinding((LinearLayout) view, consentButtons, consentContent, description, title);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
