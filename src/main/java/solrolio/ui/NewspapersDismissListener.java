/*
 * When the confirm dialog is dismissed, whether by a button, the back key or a touch outside, sets
 * the view model's sheet state to Hide so the observed state no longer reads Show.
 */
package solrolio.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import nl.selsaren.pubble.solrolio.ui.NewspaperSheetState;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

public final class NewspapersDismissListener implements DialogInterface.OnDismissListener {

    public final SolroLioFragment fragment;

    public NewspapersDismissListener(SolroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        KProperty[] properties = SolroLioFragment.delegatedProperties;
        SolroLioFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getSolroLioViewModel().getMutableSheet().setValue(NewspaperSheetState.Hide.INSTANCE);
    }
}
