/*
 * Binds the error view's six children together with its root. inflate attaches the layout to a
 * required parent and then binds that parent, so the children are looked up from it. bind runs the
 * lookups in a fixed order and either returns a binding that holds every view or throws a
 * NullPointerException with the missing view's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import nl.selsaren.pubble.core_ui.R;

/**
 * Binding for error_view.xml; hand-written in the form the view-binding generator gives.
 * The error view's children, under the name ErrorView gives it; ErrorView builds it itself.
 */
public final class AppModule implements ViewBinding {
    public final LinearLayout root;
    public final Button button1;
    public final Button button2;
    public final TextView button3;
    public final TextView description;
    public final ImageView icon;
    public final TextView title;

    public AppModule(LinearLayout rootView, Button button1, Button button2, TextView button3, TextView description, ImageView icon, TextView title) {
        this.root = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static AppModule inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here, because the layout is attached to it and the parent itself
        // becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.error_view, parent);
        return bind(parent);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static AppModule bind(View view) {
        // id is reassigned before each lookup, which is how the throw after the nested checks
        // knows which view failed. For example, a missing description leaves id at
        // R.id.description.
        int id = R.id.button_1;
        Button button1 = ViewFinder.findChildView(view, id);
        if (button1 != null) {
            id = R.id.button_2;
            Button button2 = ViewFinder.findChildView(view, id);
            if (button2 != null) {
                id = R.id.button_3;
                TextView button3 = ViewFinder.findChildView(view, id);
                if (button3 != null) {
                    id = R.id.description;
                    TextView description = ViewFinder.findChildView(view, id);
                    if (description != null) {
                        id = R.id.icon;
                        ImageView icon = ViewFinder.findChildView(view, id);
                        if (icon != null) {
                            id = R.id.title;
                            TextView title = ViewFinder.findChildView(view, id);
                            if (title != null) {
                                // The root itself is cast to LinearLayout, so bind needs a
                                // LinearLayout even when all six children are found.
                                return new AppModule((LinearLayout) view, button1, button2, button3, description, icon, title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of id, which at this point is the id whose lookup
        // came back null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
