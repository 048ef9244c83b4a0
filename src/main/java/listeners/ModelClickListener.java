/*
 * Routes a view click to a callback, passing the list item bound at construction; the clicked view
 * is ignored. Both captured values are null-checked before the call, so a missing one fails at
 * click time.
 */
package listeners;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model2.ListItem;

import android.view.View;

public final class ModelClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final ListItem.Item model;

    public ModelClickListener(Function1 function1, ListItem.Item model) {
        callback = function1;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = callback;
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        ListItem.Item model = this.model;
        Intrinsics.checkNotNullParameter(model, "$model");
        function1.invoke(model);
    }
}
