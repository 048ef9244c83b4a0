/*
 * Handles a click on a date field: it fetches the field's current date from the first supplier,
 * then either calls the clear action or opens the picker. An image-button click with a date set
 * clears the field. Every other click opens the picker with the date, including an image-button
 * click with no date, where the picker gets null.
 */
package app.ui.dates;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageButton;

import java.util.Date;

import kotlin.Unit;

public final class DateFieldClickFunction implements Function1 {
    public final Function0 dateFieldData;
    public final Function0 clearDateField;
    public final Function1 openDateFieldPicker;

    public DateFieldClickFunction(Function0 dismissAction, Function0 dismissAction2, Function1 function1) {
        this.dateFieldData = dismissAction;
        this.clearDateField = dismissAction2;
        this.openDateFieldPicker = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Function0 dismissAction = this.dateFieldData;
        // Each captured function is checked before use, and a null one throws with its name.
        Intrinsics.checkNotNullParameter(dismissAction, "$dateFieldData");
        Function0 dismissAction2 = this.clearDateField;
        Intrinsics.checkNotNullParameter(dismissAction2, "$clearDateField");
        Function1 function1 = this.openDateFieldPicker;
        Intrinsics.checkNotNullParameter(function1, "$openDateFieldPicker");
        Intrinsics.checkNotNullParameter(view, "it");
        Date date = (Date) dismissAction.invoke();
        // The clear button only clears when a date is set; anything else opens the picker
        if (!(view instanceof ImageButton) || date == null) {
            function1.invoke(date);
        } else {
            dismissAction2.invoke();
        }
        // Unit is returned because the function interface requires a result.
        return Unit.INSTANCE;
    }
}
