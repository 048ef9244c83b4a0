package solrolio.ui;

import config.ErrorReason;
import app.config.NavigationDestination;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

/**
 * Reacts to an ErrorReason emitted for the fragment: nothing, a route to login, or one of two
 * dialogs, chosen by the enum's ordinal.
 */
public final class ErrorReasonHandler implements K7.l_2 {
    public final SolroLioFragment fragment;

    public ErrorReasonHandler(SolroLioFragment solroLioFragment) {
        this.fragment = solroLioFragment;
    }

    @Override // K7.l_2
    public final Object b(Object obj) {
        SolroLioFragment solroLioFragment = this.fragment;
        ErrorReason errorReason = (ErrorReason) obj;
        S7.j_2<Object>[] kPropertyArr = SolroLioFragment.delegatedProperties;
        L7.k.f("this$0", solroLioFragment);
        L7.k.f("reason", errorReason);
        // Branches use ordinals, so reordering the ErrorReason constants changes which reaction
        // runs.
        int i = errorReason.ordinal();
        // Ordinals 0 and 4 need no action.
        if (i != 0) {
            // Ordinal 1 routes to login. Ordinals 2 and 3 each build a dialog on the fragment's
            // context with fixed title, message and button ids.
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // An ordinal above 4 has no branch here and fails at once.
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        Z4.b_2 builder = new Z4.b_2(solroLioFragment.T());
                        builder.a.d = builder.a.a.getText(2132017702);
                        builder.b(2132017700);
                        builder.d(2132017701, null).a();
                    }
                } else {
                    Z4.b_2 dialogBuilder = new Z4.b_2(solroLioFragment.T());
                    dialogBuilder.a.d = dialogBuilder.a.a.getText(2132017542);
                    dialogBuilder.b(2132017774);
                    dialogBuilder.d(2132017540, null).a();
                }
            } else {
                ((NavigationViewModel) solroLioFragment.navigationViewModel.getValue()).postRoute(NavigationDestination.Login.INSTANCE);
            }
        }
        return x7.r_2.a;
    }
}
