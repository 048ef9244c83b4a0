/*
 * Runs one of three zero-argument factories or actions, chosen by the constructor's int. Kind 0
 * builds the podcast channel PodcastFeedAdapter: it wires the fragment's click, play, background
 * and date-format methods into it and registers a PodcastStateUpdater. Kind 1 sets the account
 * newsletter flag to false. Any other kind returns a new DetailsProvider. The captured value is
 * cast to each branch's type.
 */
package app.podcast.ui;

import app.config.ApplicationDetails;
import app.date.DateFormatter;
import app.extensions.DateFormatHelper;
import app.podcast.adapter.PodcastFeedAdapter;
import details.DetailsProvider;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScreenFactory2 implements Function0 {
    public final int kind;
    /**
     * PodcastFragment for kind 0, AccountViewModel for kind 1, ApplicationDetails for any other
     * kind.
     */
    public final Object value;

    public ScreenFactory2(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        Object value = this.value;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
                PodcastFragment podcastFragment = (PodcastFragment) value;
                Intrinsics.checkNotNullParameter(podcastFragment, "this$0");
                // Each of these three actions holds a bound reference to the named fragment
                // method, so adapter callbacks run on this fragment instance.
                PodcastFragment.EpisodeOpenAction open = new PodcastFragment.EpisodeOpenAction(1, podcastFragment, PodcastFragment.class, "onPodcastEpisodeClick", "onPodcastEpisodeClick(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                PodcastFragment.EpisodePlayAction play = new PodcastFragment.EpisodePlayAction(1, podcastFragment, PodcastFragment.class, "onPlayOrPausePodcastEpisode", "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                PodcastFragment.BackgroundApplier applyBg = new PodcastFragment.BackgroundApplier(1, podcastFragment, PodcastFragment.class, "applyGradient", "applyGradient(Landroid/graphics/drawable/GradientDrawable;)V", 0);
                // dateFormatter is read from the fragment when invoke runs, not when this object
                // is constructed.
                DateFormatter dateFormatter = podcastFragment.dateFormatter;
                // dateFormatter must be set before this runs. If it is null, Intrinsics gets the field
                // name and then null is thrown, so the call never returns an adapter.
                if (dateFormatter != null) {
                    // The second callback is a UnitIntegerLambda, which ignores its integer. The
                    // last one formats episode dates through formatDateAs using this fragment's
                    // dateFormatter.
                    PodcastFeedAdapter podcastFeedAdapter = new PodcastFeedAdapter(open, new UnitIntegerLambda(), play, applyBg, new PodcastFragment.EpisodeDateFunction(2, dateFormatter, DateFormatHelper.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1));
                    // Registered right after construction, so the channel view model receives load
                    // states from the adapter's first load onward.
                    podcastFeedAdapter.addLoadStateListener(new PodcastStateUpdater(podcastFragment, podcastFeedAdapter));
                    return podcastFeedAdapter;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                    throw null;
                }
            case 1:
                KProperty<Object>[] kPropertyArr2 = AccountFragment.bindingProperties;
                AccountViewModel accountViewModel = (AccountViewModel) value;
                Intrinsics.checkNotNullParameter(accountViewModel, "$this_with");
                // Only resets the flag to false and does not fetch or persist anything here.
                accountViewModel.mutableNewsletterEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ApplicationDetails applicationDetails = (ApplicationDetails) value;
                // applicationDetails is only null-checked, and the DetailsProvider is built
                // without it.
                Intrinsics.checkNotNullParameter(applicationDetails, "$applicationDetails");
                return new DetailsProvider();
        }
    }
}
