/*
 * Reacts to each sheet state the fragment observes. For a Show state it builds and shows a
 * confirmation dialog for that newspaper and logs a screen view; for any other state it only
 * returns Unit. The positive button toggles the download, the negative one launches a metering
 * update, and the neutral one only closes the dialog. Any dismissal sets the sheet back to Hide.
 */
package solrolio.ui;

import app.config.Newspaper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.lifecycle.ViewModelKt;

import db.AnalyticsScreen;

import nl.selsaren.pubble.solrolio.ui.NewspaperSheetState;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NewspaperDeleteConfirmHandler implements Function1 {

    public final SolroLioFragment fragment;

    public NewspaperDeleteConfirmHandler(SolroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        KProperty[] properties = SolroLioFragment.delegatedProperties;
        SolroLioFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NewspaperSheetState state = (NewspaperSheetState)input;
        if ((state instanceof NewspaperSheetState.Show)) {
            Newspaper newspaper = ((NewspaperSheetState.Show) state).getNewspaper();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
            builder.setTitle(2132017542);
            builder.setMessage(2132017538);
            MaterialAlertDialogBuilder dialogBuilder = builder.setPositiveButton(2132017541, new NewspaperActionClickListener(fragment, newspaper)).setNegativeButton(2132017539, new NewspaperRemoveClickListener(fragment, newspaper));
            // A null listener just dismisses the dialog, which still triggers the dismiss listener
            // set below.
            dialogBuilder.setNeutralButton(2132017540, null);
            dialogBuilder.setOnDismissListener(new NewspapersDismissListener(fragment));
            dialogBuilder.show();
            SolroLioViewModel viewModel = fragment.getSolroLioViewModel();

            // Logging runs in the view model's scope, so it is tied to the view model's lifetime
            // rather than to the dialog's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogScreenViewEventAction(viewModel, AnalyticsScreen.ConfirmAlertDialog.INSTANCE, null));
        }
        return Unit.INSTANCE;
    }
}
