/*
 * Reacts to a DownloadDenyReason for the held SolroLioFragment by switching on the reason's
 * ordinal. One reason posts the Login route to the fragment's NavigationViewModel, two others each
 * build and show a MaterialAlertDialog from fixed string resources, and the remaining two do
 * nothing. The handler keeps no state of its own, and every effect goes through the fragment.
 */
package solrolio.ui;

import app.config.DownloadDenyReason;
import app.config.NavigationDestination;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ErrorReasonHandler implements Function1 {
    public final SolroLioFragment fragment;

    public ErrorReasonHandler(SolroLioFragment solroLioFragment) {
        this.fragment = solroLioFragment;
    }

    @Override // K7.l_2
    public final Object invoke(Object obj) {
        SolroLioFragment solroLioFragment = this.fragment;
        DownloadDenyReason errorReason = (DownloadDenyReason) obj;
        KProperty<Object>[] kPropertyArr = SolroLioFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(solroLioFragment, "this$0");
        Intrinsics.checkNotNullParameter(errorReason, "reason");
        // The branch is chosen by ordinal, not by constant, so reordering or inserting constants
        // in DownloadDenyReason changes which action runs; an ordinal above 4 throws
        // NoWhenBranchMatchedException.
        int i = errorReason.ordinal();
        // Ordinals 0 and 4 need no action.
        if (i != 0) {
            // Ordinal 1 shows no dialog; it posts the Login destination through the fragment's
            // navigationViewModel holder instead.
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        // Ordinal 3: the positive button gets a null listener, so tapping it only
                        // dismisses the dialog.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(solroLioFragment.requireContext());
                        builder.setTitle(2132017702);
                        builder.setMessage(2132017700);
                        builder.setPositiveButton(2132017701, null).show();
                    }
                } else {
                    // Ordinal 2 builds the same kind of dismiss-only dialog, with its own title,
                    // message and button resources.
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(solroLioFragment.requireContext());
                    dialogBuilder.setTitle(2132017542);
                    dialogBuilder.setMessage(2132017774);
                    dialogBuilder.setPositiveButton(2132017540, null).show();
                }
            } else {
                ((NavigationViewModel) solroLioFragment.navigationViewModel.getValue()).postRoute(NavigationDestination.Login.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
