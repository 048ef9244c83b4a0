package solrolio.ui;

import app.config.Newspaper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.content.DialogInterface;

import androidx.lifecycle.s0_2;

import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel;

/**
 * Dialog button handler for one newspaper. The dialog and the button index are ignored.
 */
public final class NewspaperRemoveClickListener implements DialogInterface.OnClickListener {

    public final SolroLioFragment fragment;
    public final Newspaper newspaper;

    public NewspaperRemoveClickListener(SolroLioFragment solroLioFragment, Newspaper newspaper) {
        this.fragment = solroLioFragment;
        this.newspaper = newspaper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        KProperty[] properties = SolroLioFragment.delegatedProperties;
        SolroLioFragment fragment = this.fragment;
        Intrinsics.f("this$0", fragment);
        Newspaper newspaper = this.newspaper;
        Intrinsics.f("$newspaper", newspaper);
        SolroLioViewModel viewModel = fragment.getSolroLioViewModel();
        // Passes the view model and newspaper to UpdateMeteringAction through Bb.h_2.h, with the
        // other arguments left null.
        Bb.h_2.h(s0_2.a(viewModel), null, null, new UpdateMeteringAction(viewModel, newspaper, null), 3);
    }
}
