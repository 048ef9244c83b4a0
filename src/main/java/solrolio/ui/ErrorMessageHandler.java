/*
 * Shows an ErrorViewType as a toast from the held SolroLioFragment: invoke resolves the type's
 * title string resource through the fragment and passes it, with the fragment's context, to
 * ContextUtils.showToast.
 */
package solrolio.ui;

import android.content.Context;

import app.ui.observers.ContextUtils;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ErrorMessageHandler implements Function1 {
    public final SolroLioFragment fragment;

    public ErrorMessageHandler(SolroLioFragment solroLioFragment) {
        this.fragment = solroLioFragment;
    }

    @Override // K7.l_2
    public final Object invoke(Object obj) {
        SolroLioFragment solroLioFragment = this.fragment;
        ErrorViewType errorViewType = (ErrorViewType) obj;
        KProperty<Object>[] kPropertyArr = SolroLioFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(solroLioFragment, "this$0");
        Intrinsics.checkNotNullParameter(errorViewType, "it");
        // requireContext throws IllegalStateException when the fragment is not attached, and
        // getString needs the same attachment, so invoke must only run while the fragment has a
        // context.
        Context context = solroLioFragment.requireContext();
        String message = solroLioFragment.getString(errorViewType.getTitleResId());
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        ContextUtils.showToast(context, message);
        return Unit.INSTANCE;
    }
}
