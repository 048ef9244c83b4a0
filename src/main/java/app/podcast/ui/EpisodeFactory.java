/*
 * Lazily supplies one of two objects, chosen by kind. Kind 0 treats the owner as a
 * PodcastEpisodeFragment and builds its episode feed adapter, wired with four bound callbacks, a
 * comparator and a load state listener. Any other kind treats the owner as a DownloadViewHolder
 * and binds a progress card to that holder's root view.
 */
package app.podcast.ui;

import androidx.lifecycle.LifecycleOwner;

import app.date.DateFormatter;
import app.extensions.DateFormatHelper;
import app.podcast.adapter.PodcastFeedAdapter;
import ui.items.DownloadViewHolder;
import kotlin.jvm.functions.Function0;
import listing.ProgressCardBinding;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

public final class EpisodeFactory implements Function0 {
    public final LifecycleOwner owner;
    public final int kind;

    public EpisodeFactory(LifecycleOwner i_2, int i) {
        this.kind = i;
        this.owner = i_2;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner i_2 = this.owner;
        switch (this.kind) {
            case 0: {
                PodcastEpisodeFragment fragment = (PodcastEpisodeFragment) i_2;
                // Each handler gets arity 1, the fragment as its receiver, and the name and
                // signature of the fragment method it forwards to.
                PodcastEpisodeFragment.EpisodeClickHandler clickHandler = new PodcastEpisodeFragment.EpisodeClickHandler(1, fragment,
                        PodcastEpisodeFragment.class, "onPodcastEpisodeClick",
                        "onPodcastEpisodeClick(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                PodcastEpisodeFragment.PlayEpisodeHandler playHandler = new PodcastEpisodeFragment.PlayEpisodeHandler(1, fragment,
                        PodcastEpisodeFragment.class, "onPlayOrPausePodcastEpisode",
                        "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                PodcastEpisodeFragment.BackgroundHandler backgroundHandler = new PodcastEpisodeFragment.BackgroundHandler(1, fragment,
                        PodcastEpisodeFragment.class, "applyGradient",
                        "applyGradient(Landroid/graphics/drawable/GradientDrawable;)V", 0);
                // The formatter is read from the fragment when invoke runs, so it must already be
                // set by then. Unlike the other handlers, the date handler has arity 2 and is
                // bound to this formatter, not to the fragment.
                DateFormatter formatter = fragment.dateFormatter;
                PodcastEpisodeFragment.EpisodeDateFormatter dateFormatter = new PodcastEpisodeFragment.EpisodeDateFormatter(2, formatter,
                        DateFormatHelper.class, "formatDateAs",
                        "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;",
                        1);
                ItemComparator comparator = new ItemComparator(0);
                PodcastFeedAdapter adapter = new PodcastFeedAdapter(clickHandler, comparator, playHandler, backgroundHandler, dateFormatter);
                // Each call builds a new adapter with its own listener, so repeated invokes share
                // no state.
                adapter.addLoadStateListener(new LoadStateListener(fragment, adapter));
                return adapter;
            }
            default: {
                DownloadViewHolder holder = (DownloadViewHolder) i_2;
                // Binds to the holder's existing root view instead of inflating a new one.
                return ProgressCardBinding.bind(holder.binding.root);
            }
        }
    }
}
