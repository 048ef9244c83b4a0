package solrolio.ui;

import android.content.Context;

import app.ui.observers.ContextUtils;

import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

/**
 * Shows the title text of the given ErrorViewType as a toast on the fragment's context.
 */
public final class ErrorMessageHandler implements K7.l_2 {
    public final SolroLioFragment fragment;

    public ErrorMessageHandler(SolroLioFragment solroLioFragment) {
        this.fragment = solroLioFragment;
    }

    @Override // K7.l_2
    public final Object b(Object obj) {
        SolroLioFragment solroLioFragment = this.fragment;
        ErrorViewType errorViewType = (ErrorViewType) obj;
        S7.j_2<Object>[] kPropertyArr = SolroLioFragment.delegatedProperties;
        L7.k.f("this$0", solroLioFragment);
        L7.k.f("it", errorViewType);
        Context context = solroLioFragment.T();
        // Only the title resource is used. It is resolved to a string and must be non-null before
        // the toast is shown.
        String message = solroLioFragment.o(errorViewType.getTitleResId());
        L7.k.e("getString(...)", message);
        ContextUtils.showToast(context, message);
        return x7.r_2.a;
    }
}
