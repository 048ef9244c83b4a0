package app.ui.dates;

import functions.DismissAction;
import functions.Function1;

import intrinsics.Intrinsics;

import android.view.View;
import android.widget.ImageButton;

import java.util.Date;

import lang.Unit;

/**
 * Click handler for a date field: a click on an ImageButton clears a set date, any other click
 * opens the picker.
 */
public final class DateFieldClickFunction implements Function1 {
    public final DismissAction dateFieldData;
    public final DismissAction clearDateField;
    public final Function1 openDateFieldPicker;

    public DateFieldClickFunction(DismissAction dismissAction, DismissAction dismissAction2, Function1 function1) {
        this.dateFieldData = dismissAction;
        this.clearDateField = dismissAction2;
        this.openDateFieldPicker = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        DismissAction dismissAction = this.dateFieldData;
        Intrinsics.checkNotNullParameter("$dateFieldData", dismissAction);
        DismissAction dismissAction2 = this.clearDateField;
        Intrinsics.checkNotNullParameter("$clearDateField", dismissAction2);
        Function1 function1 = this.openDateFieldPicker;
        Intrinsics.checkNotNullParameter("$openDateFieldPicker", function1);
        Intrinsics.checkNotNullParameter("it", view);
        // Read at click time, so the picker gets the current date, or null when none is set.
        Date date = (Date) dismissAction.invoke();
        // The clear button only clears when a date is set; anything else opens the picker
        if (!(view instanceof ImageButton) || date == null) {
            function1.invoke(date);
        } else {
            dismissAction2.invoke();
        }
        return Unit.INSTANCE;
    }
}
