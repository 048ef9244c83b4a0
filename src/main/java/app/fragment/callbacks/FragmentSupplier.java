/*
 * Function0 that produces a value for a fragment chosen by kind. Kind 0 builds a view binding for
 * AccountDeletedFragment's view, kind 1 builds the grid adapter for GridFragment with every
 * callback bound to the fragment or its injected helpers, and any other kind releases
 * SavedArticlesFragment's adapter and returns Unit. The stored fragment must match the kind, or a
 * cast throws ClassCastException.
 */
package app.fragment.callbacks;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.ConstraintButtonBinding;

import app.mynews.teaser.SavedArticlesFragment;

import ads.AdViewManager;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.date.DateFormatter;

import app.extensions.DateFormatHelper;

import app.feed.viewholder.GridAdapter;

import app.ui.fragments.GridStateObserver;

import nl.selsaren.pubble.account.ui.deleteaccount.AccountDeletedFragment;
import nl.selsaren.pubble.grid.ui.DateSelectionHandler;
import nl.selsaren.pubble.grid.ui.EpisodeNavigationHandler;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.grid.ui.ItemActionHandler;
import nl.selsaren.pubble.grid.ui.ItemLoadHandler;
import nl.selsaren.pubble.grid.ui.ItemLookupHandler;
import nl.selsaren.pubble.grid.ui.ItemPairConsumer;
import nl.selsaren.pubble.grid.ui.ItemRefreshHandler;
import nl.selsaren.pubble.grid.ui.PageLinkHandler;
import nl.selsaren.pubble.grid.ui.PathNavigationHandler;
import nl.selsaren.pubble.grid.ui.PodcastPlayHandler;

import kotlin.Unit;

public final class FragmentSupplier implements Function0 {
    // selects which value this supplier produces
    public final int kind;
    public final Fragment fragment;

    public FragmentSupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment target = this.fragment;
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] properties = AccountDeletedFragment.bindingPropertyRefs;
                AccountDeletedFragment accountDeletedFragment = (AccountDeletedFragment) target;
                Intrinsics.checkNotNullParameter(accountDeletedFragment, "this$0");
                // requireView throws if the fragment has no view yet, so this runs only between
                // view creation and destruction.
                View currentView = accountDeletedFragment.requireView();
                // id of the first required child view that could not be found
                int missingId = 2131362263;
                // The image and both text views are only checked for presence; the binding keeps
                // only the root and the button.
                if ((ImageView) ViewBindings.findChildViewById(currentView, 2131362263) != null) {
                    missingId = 2131362729;
                    if ((TextView) ViewBindings.findChildViewById(currentView, 2131362729) != null) {
                        missingId = 2131362787;
                        if ((TextView) ViewBindings.findChildViewById(currentView, 2131362787) != null) {
                            missingId = 2131362796;
                            Button button = (Button) ViewBindings.findChildViewById(currentView, 2131362796);
                            if (button != null) {
                                // Assumes the root view is a ConstraintLayout; any other root type
                                // throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) currentView;
                                return new ConstraintButtonBinding(constraintLayout, button);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(currentView.getResources().getResourceName(missingId)));
            }
            case 1: {
                KProperty<Object>[] properties = GridFragment.delegates;
                GridFragment gridFragment = (GridFragment) target;
                Intrinsics.checkNotNullParameter(gridFragment, "this$0");
                // Each handler is a bound method reference: the first argument is the number of
                // parameters the referenced method takes, for example 2 for
                // onSectionHeaderClick(String, String), followed by the receiver, the owning
                // class, the method name and its JVM signature.
                EpisodeNavigationHandler onTeaserClick = new EpisodeNavigationHandler(1, gridFragment, GridFragment.class, "onTeaserClick", "onTeaserClick(Lnl/selsaren/pubble/core_ui/teaser/model/Teaser;)V", 0);
                PageLinkHandler onImageAdClick = new PageLinkHandler(1, gridFragment, GridFragment.class, "onImageAdClick", "onImageAdClick(Lnl/selsaren/pubble/core_ui/advertisement/model/ImageAd;)V", 0);
                PathNavigationHandler onSectionHeaderClick = new PathNavigationHandler(2, gridFragment, GridFragment.class, "onSectionHeaderClick", "onSectionHeaderClick(Ljava/lang/String;Ljava/lang/String;)V", 0);
                ItemLoadHandler onDisplayImageAd = new ItemLoadHandler(1, gridFragment, GridFragment.class, "onDisplayImageAd", "onDisplayImageAd(Lnl/selsaren/pubble/core_ui/advertisement/model/ImageAd;)V", 0);
                ItemActionHandler onDisplayAd = new ItemActionHandler(1, gridFragment, GridFragment.class, "onDisplayAd", "onDisplayAd(Lnl/selsaren/pubble/core_ui/advertisement/model/AdViewData;)V", 0);
                ItemRefreshHandler onClickAd = new ItemRefreshHandler(1, gridFragment, GridFragment.class, "onClickAd", "onClickAd(Lnl/selsaren/pubble/core_ui/advertisement/model/AdViewData;)V", 0);
                PodcastPlayHandler onPlayOrPausePodcastEpisode = new PodcastPlayHandler(1, gridFragment, GridFragment.class, "onPlayOrPausePodcastEpisode", "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/teaser/model/PodcastTeaser;)V", 0);
                AdViewManager adViewManager = gridFragment.adViewManager;
                // The adapter needs the injected ad manager; if it was never set, this throws an
                // uninitialized-property error instead of building an adapter with missing
                // callbacks.
                if (adViewManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adViewManager");
                    throw null;
                }
                // Ad view lookup and cleanup go to the ad manager itself rather than to the
                // fragment.
                ItemLookupHandler getAdView = new ItemLookupHandler(2, adViewManager, AdViewManager.class, "getAdView", "getAdView(Ljava/lang/String;Lnl/selsaren/pubble/core_ui/advertisement/model/AdViewData;)Landroid/view/View;", 0);
                if (adViewManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adViewManager");
                    throw null;
                }
                ItemPairConsumer clearAdView = new ItemPairConsumer(2, adViewManager, AdViewManager.class, "clearAdView", "clearAdView(Ljava/lang/String;Lnl/selsaren/pubble/core_ui/advertisement/model/AdViewData;)V", 0);
                DateFormatter dateFormatter = gridFragment.dateFormatter;
                // The date formatter must be injected before the adapter is built; otherwise the
                // uninitialized-property error is thrown.
                if (dateFormatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                    throw null;
                }
                // Bound to DateFormatHelper.formatDateAs with the formatter as its first argument,
                // so the adapter passes only the format option and the date.
                DateSelectionHandler formatDateAs = new DateSelectionHandler(2, dateFormatter, DateFormatHelper.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1);
                GridAdapter gridAdapter = new GridAdapter(onTeaserClick, onImageAdClick, onSectionHeaderClick, onDisplayImageAd, onDisplayAd, onClickAd, onPlayOrPausePodcastEpisode, getAdView, clearAdView, formatDateAs);
                // The observer is attached after construction because it needs the finished
                // adapter as well as the fragment.
                gridAdapter.setStateObserver(new GridStateObserver(gridFragment, gridAdapter));
                return gridAdapter;
            }
            default: {
                KProperty<Object>[] properties = SavedArticlesFragment.delegatedProperties;
                SavedArticlesFragment savedArticlesFragment = (SavedArticlesFragment) target;
                Intrinsics.checkNotNullParameter(savedArticlesFragment, "this$0");
                // Releases the saved-articles adapter's resources and yields Unit, so this kind is
                // used for its side effect only.
                savedArticlesFragment.getAdapter().onDestroy();
                return Unit.INSTANCE;
            }
        }
    }
}
