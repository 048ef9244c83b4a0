package app.podcast.ui;

import app.config.ApplicationDetails;
import app.date.DateFormatter;
import app.extensions.DateFormatHelper;
import app.podcast.adapter.PodcastFeedAdapter;
import details.DetailsProvider;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

/**
 * Kind 0 builds the podcast feed adapter, kind 1 turns the newsletter flag off, and other values
 * give a new DetailsProvider. value must be of the type its kind casts to.
 */
public final class ScreenFactory2 implements K7.a_2 {
    public final int kind;
    public final Object value;

    public ScreenFactory2(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object e() {
        Object value = this.value;
        switch (this.kind) {
            case 0:
                S7.j_2<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
                PodcastFragment podcastFragment = (PodcastFragment) value;
                L7.k.f("this$0", podcastFragment);
                // These three actions and the date function are each bound to this fragment
                // instance or its formatter.
                PodcastFragment.EpisodeOpenAction open = new PodcastFragment.EpisodeOpenAction(1, podcastFragment, PodcastFragment.class, "onPodcastEpisodeClick", "onPodcastEpisodeClick(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                PodcastFragment.EpisodePlayAction play = new PodcastFragment.EpisodePlayAction(1, podcastFragment, PodcastFragment.class, "onPlayOrPausePodcastEpisode", "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                PodcastFragment.BackgroundApplier applyBg = new PodcastFragment.BackgroundApplier(1, podcastFragment, PodcastFragment.class, "applyGradient", "applyGradient(Landroid/graphics/drawable/GradientDrawable;)V", 0);
                DateFormatter dateFormatter = podcastFragment.dateFormatter;
                // dateFormatter must be set before this runs. If it is null, L7.k.l gets the field
                // name and then null is thrown, so the call never returns an adapter.
                if (dateFormatter != null) {
                    PodcastFeedAdapter podcastFeedAdapter = new PodcastFeedAdapter(open, new UnitIntegerLambda(), play, applyBg, new PodcastFragment.EpisodeDateFunction(2, dateFormatter, DateFormatHelper.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1));
                    // The updater holds both the fragment and this adapter, so it can read the
                    // item count when load states change.
                    podcastFeedAdapter.z(new PodcastStateUpdater(podcastFragment, podcastFeedAdapter));
                    return podcastFeedAdapter;
                } else {
                    L7.k.l("dateFormatter");
                    throw null;
                }
            case 1:
                S7.j_2<Object>[] kPropertyArr2 = AccountFragment.bindingProperties;
                AccountViewModel accountViewModel = (AccountViewModel) value;
                L7.k.f("$this_with", accountViewModel);
                accountViewModel.mutableNewsletterEnabled.k(Boolean.FALSE);
                return x7.r_2.a;
            default:
                ApplicationDetails applicationDetails = (ApplicationDetails) value;
                L7.k.f("$applicationDetails", applicationDetails);
                return new DetailsProvider();
        }
    }
}
