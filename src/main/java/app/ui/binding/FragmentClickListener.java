/*
 * Dispatches a click to one of three fragment actions by kind: returning the date chosen in a
 * dialog as a fragment result, starting a render-mode update in the reader, or leaving edit mode
 * in the downloads overview. Kinds 0 and 1 have their own branches and every other value falls to
 * the downloads branch. The stored fragment is cast to whatever type the branch needs, so a
 * mismatched kind throws ClassCastException.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import androidx.core.os.BundleKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Pair;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel;
import nl.selsaren.newspaperreader.ui.reader.RequestUpdateRenderMode;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogFragment;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] delegatedProperties = DatePickerDialogFragment.delegatedProperties;
                DatePickerDialogFragment fragment = (DatePickerDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The request key from the fragment arguments serves both as the bundle key and as
                // the result key, so a receiver reads the timestamp under the same key it listened
                // on.
                DatedTeaserHolder args = (DatedTeaserHolder) fragment.argsDelegate.getValue();
                // The timestamp is read from the view model at click time, not when the dialog
                // opened.
                Object value = ((DatePickerDialogViewModel) fragment.viewModel.getValue()).timestamp.getValue();
                Pair pair = new Pair<>(args.requestKey, value);
                Bundle bundle = BundleKt.bundleOf(pair);
                // Posted on the activity's fragment manager, so a listener must be registered on
                // that manager with this key to receive it.
                fragment.requireActivity().getSupportFragmentManager().setFragmentResult(((DatedTeaserHolder) fragment.argsDelegate.getValue()).requestKey, bundle);
                // The dialog closes only after the result has been handed to the fragment manager.
                fragment.dismiss();
                return;
            }
            case 1: {
                ReaderFragment.Companion companion = ReaderFragment.companion;
                ReaderFragment fragment = (ReaderFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ReaderViewModel viewModel = fragment.getViewModel();
                // getClass() throws NullPointerException here if the view model is null, before
                // any coroutine is launched.
                viewModel.getClass();
                // The update runs as a coroutine in the view model's scope, so the click returns
                // at once and the work is cancelled if the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestUpdateRenderMode(viewModel, null));
                return;
            }
            default: {
                KProperty<Object>[] delegatedProperties = DownloadsOverviewFragment.bindingDelegates;
                DownloadsOverviewFragment fragment = (DownloadsOverviewFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Edit mode is turned off through the view model rather than through the views.
                fragment.getViewModel().setEditMode(false);
                return;
            }
        }
    }
}
