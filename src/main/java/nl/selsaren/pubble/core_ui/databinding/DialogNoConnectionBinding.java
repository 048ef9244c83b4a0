/*
 * Holds a no-connection dialog layout's root, title text, message text and back-or-retry button,
 * each found by id. inflate always inflates without attaching and adds the view to the parent
 * itself if asked. bind then looks up the three children and fails with the resource name of the
 * missing id.
 */
package nl.selsaren.pubble.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.button.MaterialButton;
import nl.selsaren.pubble.core_ui.R;

/**
 * Binding for dialog_no_connection.xml; hand-written in the form the view-binding generator gives.
 */
public final class DialogNoConnectionBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final LinearLayout root;
    public final TextView noConnectionTitle;
    public final TextView noConnectionMessage;
    public final MaterialButton backOrRetryButton;

    public DialogNoConnectionBinding(LinearLayout rootView, TextView noConnectionTitle, TextView noConnectionMessage, MaterialButton backOrRetryButton) {
        this.root = rootView;
        this.noConnectionTitle = noConnectionTitle;
        this.noConnectionMessage = noConnectionMessage;
        this.backOrRetryButton = backOrRetryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied.
     */
    public static DialogNoConnectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNoConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding below means the parent only supplies layout params during
        // inflation.
        View view = inflater.inflate(R.layout.dialog_no_connection, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogNoConnectionBinding bind(View view) {
        // id always holds the id being looked up, so after a failed lookup it names that missing
        // view.
        int id = R.id.no_connection_title;
        TextView noConnectionTitle = ViewFinder.findChildView(view, id);
        if (noConnectionTitle != null) {
            id = R.id.no_connection_message;
            TextView noConnectionMessage = ViewFinder.findChildView(view, id);
            if (noConnectionMessage != null) {
                id = R.id.back_or_retry_button;
                MaterialButton backOrRetryButton = ViewFinder.findChildView(view, id);
                if (backOrRetryButton != null) {
                    // The root view is cast to LinearLayout; any other root type throws
                    // ClassCastException.
                    return new DialogNoConnectionBinding((LinearLayout) view, noConnectionTitle, noConnectionMessage, backOrRetryButton);
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
