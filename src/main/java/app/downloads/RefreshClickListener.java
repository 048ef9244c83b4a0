/*
 * Answers a dialog button click by starting the view model's delete-selected-issues work as a
 * coroutine in the view model scope, so the work outlives the dialog and is cancelled only when
 * the view model is cleared.
 */
package app.downloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewViewModel;

/**
 * Dialog click listener that launches {@link DeleteSelectedIssuesAction} in the view model's scope.
 */
public final class RefreshClickListener implements DialogInterface.OnClickListener {

    public final DownloadsOverviewFragment fragment;

    public RefreshClickListener(DownloadsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
        DownloadsOverviewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DownloadsOverviewViewModel viewModel = fragment.getViewModel();
        // The button index is not read, so any button this listener is attached to starts the
        // deletion. The launch call returns at once, and the work runs later on the scope's
        // dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSelectedIssuesAction(viewModel, null));
    }
}
