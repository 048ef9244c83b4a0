/*
 * Holds the date picker dialog's views. inflate builds the layout and hands its root to bind,
 * which finds the title, the calendar and the confirm button in that order, and either returns
 * them as fields or throws on the first one missing.
 */
package nl.selsaren.pubble.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.extensions.ViewFinder;
import com.google.android.material.textview.MaterialTextView;
import nl.selsaren.pubble.dialogs.R;

/**
 * Binding for fragment_dialog_date_picker.xml; hand-written in the form the view-binding generator gives.
 */
public final class FragmentDialogDatePickerBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialTextView titleView;
    public final CalendarView calendarView;
    public final Button confirmButton;

    public FragmentDialogDatePickerBinding(CoordinatorLayout rootView, MaterialTextView titleView, CalendarView calendarView, Button confirmButton) {
        this.root = rootView;
        this.titleView = titleView;
        this.calendarView = calendarView;
        this.confirmButton = confirmButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static FragmentDialogDatePickerBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so layout_
        // attributes on the layout's root element are ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentDialogDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that view is its own root even when attaching.
        // Attaching afterwards calls addView on parent, which must then be non-null.
        View view = inflater.inflate(R.layout.fragment_dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentDialogDatePickerBinding bind(View view) {
        int id = R.id.title_view;
        MaterialTextView titleView = ViewFinder.findChildView(view, id);
        if (titleView != null) {
            id = R.id.calendar_view;
            CalendarView calendarView = ViewFinder.findChildView(view, id);
            if (calendarView != null) {
                id = R.id.confirm_button;
                Button confirmButton = ViewFinder.findChildView(view, id);
                if (confirmButton != null) {
                    // The cast assumes the layout's root element is a CoordinatorLayout; any other
                    // root type throws ClassCastException here.
                    return new FragmentDialogDatePickerBinding((CoordinatorLayout) view, titleView, calendarView, confirmButton);
                }
            }
        }
        // This line is reached only when a lookup returned null, and id is that lookup's id: for
        // example R.id.calendar_view when only the title was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
