/*
 * Single click listener whose action is picked by a kind fixed at construction. Kind 0 posts a
 * true result under a confirmation sheet's request key and closes it, kinds 1 and 2 navigate up
 * from their fragment, and any other kind passes the clicked view to a function held as the
 * target. Each branch casts the target to its own type, so the kind and target passed in must
 * match.
 */
package app.ui.binding;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment;
import nl.selsaren.pubble.dialogs.ui.ConfirmationBottomSheetDialogFragment;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public final class ActionClickDispatcher implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own branches; every other value is handled as the function-forwarding
     * case.
     */
    public final int kind;
    /**
     * A fragment or a Function1 depending on kind; a null target fails the null check in its
     * branch, and a mismatched type throws ClassCastException on click.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = ConfirmationBottomSheetDialogFragment.delegatedProperties;
                ConfirmationBottomSheetDialogFragment confirmationBottomSheetDialogFragment = (ConfirmationBottomSheetDialogFragment) target;
                Intrinsics.checkNotNullParameter(confirmationBottomSheetDialogFragment, "this$0");
                // The request key is used both as the result key and as the bundle key, so the
                // listener reads Boolean.TRUE back under the same key it registered.
                Bundle create = BundleKt.bundleOf(new Pair(confirmationBottomSheetDialogFragment.getArgs().requestKey, Boolean.TRUE));
                // The result goes to the activity's fragment manager, so only a listener
                // registered on that manager, not on a child one, receives it.
                confirmationBottomSheetDialogFragment.requireActivity().getSupportFragmentManager().setFragmentResult(confirmationBottomSheetDialogFragment.getArgs().requestKey, create);
                // dismiss() is called only after the result bundle has been handed over.
                confirmationBottomSheetDialogFragment.dismiss();
                return;
            case 1:
                KProperty<Object>[] kPropertyArr2 = PodcastsOverviewFragment.bindingProperties;
                PodcastsOverviewFragment podcastsOverviewFragment = (PodcastsOverviewFragment) target;
                Intrinsics.checkNotNullParameter(podcastsOverviewFragment, "this$0");
                NavHostFragment.findNavController(podcastsOverviewFragment).navigateUp();
                return;
            case 2:
                KProperty<Object>[] kPropertyArr3 = FullscreenWebViewFragment.bindingDelegates;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) target;
                Intrinsics.checkNotNullParameter(fullscreenWebViewFragment, "this$0");
                NavHostFragment.findNavController(fullscreenWebViewFragment).navigateUp();
                return;
            default:
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Function1 function1 = (Function1) target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The clicked view is passed through unchanged as the function's only argument.
                function1.invoke(view);
                return;
        }
    }

    public ActionClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
