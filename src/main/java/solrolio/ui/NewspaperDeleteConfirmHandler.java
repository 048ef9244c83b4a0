package solrolio.ui;

import app.config.Newspaper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.s0_2;

import analytics.AnalyticsScreen;

import nl.selsaren.pubble.solrolio.ui.NewspaperSheetState;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel;

import kotlin.Unit;

/**
 * Shows the confirm dialog for a ShowSheet state and logs the screen view.
 */
public final class NewspaperDeleteConfirmHandler implements Function1 {

    public final SolroLioFragment fragment;

    public NewspaperDeleteConfirmHandler(SolroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        KProperty[] properties = SolroLioFragment.delegatedProperties;
        SolroLioFragment fragment = this.fragment;
        Intrinsics.f("this$0", fragment);
        NewspaperSheetState state = (NewspaperSheetState)input;
        // Any other sheet state is ignored, so no dialog is shown and nothing is logged.
        if ((state instanceof NewspaperSheetState.ShowSheet)) {
            Newspaper newspaper = ((NewspaperSheetState.ShowSheet) state).newspaper;
            Z4.b_2 builder = new Z4.b_2(fragment.T());
            AlertController.b_2 params = builder.a;
            params.d = params.a.getText(2132017542);
            builder.b(2132017538);
            // Both buttons act on the same newspaper taken from the sheet state.
            androidx.appcompat.app.b_2.a_2 dialogBuilder = builder.d(2132017541, new NewspaperActionClickListener(fragment, newspaper)).c(2132017539, new NewspaperRemoveClickListener(fragment, newspaper));
            AlertController.b_2 params2 = dialogBuilder.a;
            params2.k = params2.a.getText(2132017540);
            params2.l = null;
            // The dismiss listener posts HideSheet, so the state resets however the dialog is
            // closed.
            params2.n = new NewspapersDismissListener(fragment);
            dialogBuilder.a();
            SolroLioViewModel viewModel = fragment.getSolroLioViewModel();

            // Logged once per ShowSheet state received. For example, two ShowSheet emissions log
            // the screen twice.
            Bb.h_2.h(s0_2.a(viewModel), null, null, new LogScreenViewEventAction(viewModel, AnalyticsScreen.ConfirmAlertDialog, null), 3);
        }
        return Unit.INSTANCE;
    }
}
