package app.downloads;

import android.content.DialogInterface;

import androidx.lifecycle.s0_2;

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

    /**
     * The button index is ignored, so any dialog button that reaches this listener starts the
     * delete action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        S7.j_2<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
        DownloadsOverviewFragment fragment = this.fragment;
        L7.k.f("this$0", fragment);
        DownloadsOverviewViewModel viewModel = fragment.getViewModel();
        // Only the view model is handed to the action, so the launched work does not hold the
        // fragment.
        Bb.h_2.h(s0_2.a(viewModel), null, null, new DeleteSelectedIssuesAction(viewModel, null), 3);
    }
}
