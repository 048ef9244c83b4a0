package app.ui.binding;

import android.widget.CalendarView;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.dialogs.ui.DatePickerDialogFragment;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel;

/**
 * Pushes the picked day to the dialog's view model as epoch millis.
 */
public final class DatePickerDateChangeListener implements CalendarView.OnDateChangeListener {
    public final DatePickerDialogFragment fragment;

    public DatePickerDateChangeListener(DatePickerDialogFragment datePickerDialogFragment) {
        this.fragment = datePickerDialogFragment;
    }

    @Override // android.widget.CalendarView.OnDateChangeListener
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        DatePickerDialogFragment datePickerDialogFragment = fragment;
        Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(calendarView, "<unused var>");
        Calendar instance = Calendar.getInstance();
        // CalendarView and Calendar both count months from 0, so month passes through unchanged.
        // set() keeps the current time of day, so two picks of the same day store different
        // millis, not midnight.
        instance.set(year, month, dayOfMonth);
        DatePickerDialogViewModel datePickerDialogViewModel = datePickerDialogFragment.getViewModel();
        Long valueOf = Long.valueOf(instance.getTimeInMillis());
        MutableStateFlow mutableStateFlow = datePickerDialogViewModel.getMutableTimestamp();
        // getClass() throws NullPointerException on a null holder before the update.
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(valueOf);
    }
}
