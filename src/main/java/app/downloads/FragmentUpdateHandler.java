/*
 * Routes one Kotlin callback to one of two unrelated screens, chosen by the int given at
 * construction. With 0, the argument is paging data, which is submitted to the downloads
 * fragment's list adapter. With any other value, the argument is an image source string, which is
 * loaded into the mini-player's cover image. The fragment passed in must match the kind, because
 * each branch casts it to its own fragment type.
 */
package app.downloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import app.image.TeaserImages;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

import kotlin.Unit;

/**
 * Either submits new paging data to the downloads list or loads a new cover into the mini-player,
 * depending on {@link #kind}.
 */
public final class FragmentUpdateHandler implements Function1 {

    /**
     * 0 selects the paging branch, and every other value falls through to the default branch.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentUpdateHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    // Here obj must be a PagingData, or the cast throws ClassCastException.
                    PagingData pagingData = (PagingData) obj;
                    KProperty<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
                    // Throws ClassCastException if kind 0 was paired with a fragment that is not
                    // the downloads screen.
                    DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) fragment;
                    Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
                    PagingDataAdapter listAdapter = downloadsOverviewFragment.getListAdapter();
                    // Submitting against the view's lifecycle ties the paging collection to the
                    // current view, so it stops when that view is destroyed rather than when the
                    // fragment is.
                    LifecycleOwner viewLifecycleOwner = downloadsOverviewFragment.getViewLifecycleOwner();
                    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    // A null paging value fails here with a NullPointerException before anything
                    // reaches the adapter.
                    Intrinsics.checkNotNull(pagingData);
                    listAdapter.submitData(lifecycle, pagingData);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any value other than a String or null throws ClassCastException here.
                    String str = (String) obj;
                    KProperty<Object>[] properties = MiniPlayerFragment.bindingProperties;
                    MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) fragment;
                    Intrinsics.checkNotNullParameter(miniPlayerFragment, "this$0");
                    ImageView imageView = miniPlayerFragment.getBinding().coverImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "coverImage");
                    TeaserImages.loadImage(imageView, str, null, null, 30);
                    return Unit.INSTANCE;
                }
        }
    }
}
