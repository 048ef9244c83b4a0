/*
 * Dialog button handler that launches UpdateMeteringAction in the view model's coroutine scope for
 * the newspaper captured when the dialog was built. The click returns right away while that work
 * runs.
 */
package solrolio.ui;

import app.config.Newspaper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Newspaper newspaper = this.newspaper;
        Intrinsics.checkNotNullParameter(newspaper, "$newspaper");
        SolroLioViewModel viewModel = fragment.getSolroLioViewModel();
        // DEFAULT start schedules the coroutine immediately. The empty context leaves the scope's
        // own dispatcher and job in place, so the work is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateMeteringAction(viewModel, newspaper, null));
    }
}
