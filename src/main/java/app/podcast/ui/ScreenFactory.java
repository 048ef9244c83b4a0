/*
 * Produces one object per variant number from a target whose type depends on that variant. The
 * target is a fragment for most variants, a SavedStateHandle for variant 3 and a Context for
 * variant 6. The results include the podcast feed adapter, view bindings for the search, account
 * footer and consent screens, and a footer adapter for downloads. They also include an
 * advertisement type parsed from saved state, a back navigation, and whatever
 * UtilityHelpers.create returns. Binding variants look up each required child in a fixed order and
 * throw NullPointerException naming the first one missing.
 */
package app.podcast.ui;

import kotlin.enums.EnumEntries;

import app.config.WebAdvertisementType;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import java.util.Iterator;

import app.date.DateFormatter;

import analytics.UtilityHelpers;

import paging.LoadStateFooterAdapter;

import views.SearchBinding;

import app.ui.binding2.AccountFooterBinding;

import app.extensions.DateFormatHelper;

import app.extensions.ViewFinder;

import downloadactions.DownloadsActionRunner;

import consentui.ConsentButtonsBinding;
import consentui.PubbleConsentBinding;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.podcast.ui.fragments.EpisodeDateHandler;
import nl.selsaren.pubble.podcast.ui.fragments.EpisodeOpener;
import nl.selsaren.pubble.podcast.ui.fragments.EpisodePlayHandler;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastIdHandler;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;

import app.podcast.adapter.PodcastFeedAdapter;

/**
 * A Kotlin no-argument function fixed to one variant and one target. Each call builds a new
 * result, except variant 4, which performs a back navigation on every call.
 */
public final class ScreenFactory implements Function0 {
    /**
     * Values 0 to 6 have their own cases; any other value is treated as the consent-screen
     * binding.
     */
    public final int variant;
    /**
     * Typed as Object because the expected class differs by variant; the wrong kind fails with
     * ClassCastException inside invoke.
     */
    public final Object target;

    public ScreenFactory(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.variant) {
            case 0: {
                KProperty<Object>[] properties = PodcastsOverviewFragment.bindingProperties;
                PodcastsOverviewFragment podcastsOverviewFragment = (PodcastsOverviewFragment) obj;
                Intrinsics.checkNotNullParameter(podcastsOverviewFragment, "this$0");
                // Each of these three handlers wraps one fragment method, identified by name and
                // JVM signature, with the fragment as receiver.
                EpisodeOpener episodeOpener = new EpisodeOpener(1, podcastsOverviewFragment, PodcastsOverviewFragment.class, "onPodcastEpisodeClick", "onPodcastEpisodeClick(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                PodcastIdHandler podcastIdHandler = new PodcastIdHandler(1, podcastsOverviewFragment, PodcastsOverviewFragment.class, "onPodcastClick", "onPodcastClick(I)V", 0);
                EpisodePlayHandler episodePlayHandler = new EpisodePlayHandler(1, podcastsOverviewFragment, PodcastsOverviewFragment.class, "onPlayOrPausePodcastEpisode", "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                // A new drawable action that returns Unit and changes nothing.
                NoOpDrawableAction drawableAction = new NoOpDrawableAction();
                DateFormatter dateFormatter = podcastsOverviewFragment.dateFormatter;
                // dateFormatter must be assigned before invoke runs; otherwise Kotlin's
                // uninitialized-property exception is thrown, naming that field.
                if (dateFormatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                    throw null;
                }
                // Here the receiver is the formatter rather than the fragment. The wrapped
                // function is a static DateFormatHelper function taking the formatter, a format
                // option and a date.
                EpisodeDateHandler episodeDateHandler = new EpisodeDateHandler(2, dateFormatter, DateFormatHelper.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1);
                // The adapter receives the five callbacks in this order; its constructor defines
                // the role of each position.
                return new PodcastFeedAdapter(episodeOpener, podcastIdHandler, episodePlayHandler, drawableAction, episodeDateHandler);
            }
            case 1: {
                KProperty<Object>[] properties = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) obj;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Requires the fragment's view to exist; otherwise requireView throws.
                View view = searchFragment.requireView();
                // Holds the id of the lookup in progress, reported if that view is missing.
                int id = 2131361968;
                // Ten lookups follow in a fixed order. id is advanced before each one, so on
                // failure it names the exact missing child.
                TextView headerText = (TextView) ViewFinder.findChildViewById(view, 2131361968);
                if (headerText != null) {
                    id = 2131362076;
                    TextView secondaryText = (TextView) ViewFinder.findChildViewById(view, 2131362076);
                    if (secondaryText != null) {
                        id = 2131362116;
                        TextInputEditText searchInput = (TextInputEditText) ViewFinder.findChildViewById(view, 2131362116);
                        if (searchInput != null) {
                            id = 2131362134;
                            ErrorView errorView = (ErrorView) ViewFinder.findChildViewById(view, 2131362134);
                            if (errorView != null) {
                                id = 2131362596;
                                RecyclerView resultsList = (RecyclerView) ViewFinder.findChildViewById(view, 2131362596);
                                if (resultsList != null) {
                                    id = 2131362597;
                                    TextView resultsText = (TextView) ViewFinder.findChildViewById(view, 2131362597);
                                    if (resultsText != null) {
                                        id = 2131362638;
                                        TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, 2131362638);
                                        if (tabs != null) {
                                            id = 2131362643;
                                            // The text input layout must exist, but only its
                                            // presence is checked; the binding keeps just the edit
                                            // text found earlier.
                                            if ((TextInputLayout) ViewFinder.findChildViewById(view, 2131362643) != null) {
                                                id = 2131362645;
                                                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view,
                                                        2131362645);
                                                if (progressIndicator != null) {
                                                    id = 2131362648;
                                                    RecyclerView secondaryList = (RecyclerView) ViewFinder.findChildViewById(view, 2131362648);
                                                    if (secondaryList != null) {
                                                        // The root must be a ConstraintLayout, or this cast
                                                        // throws ClassCastException.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                        return new SearchBinding(rootLayout, headerText, secondaryText, searchInput, errorView,
                                                                resultsList, resultsText, tabs, progressIndicator, secondaryList);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the stored id into its resource name for the message.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            case 2: {
                KProperty<Object>[] properties = AccountFragment.bindingProperties;
                AccountFragment accountFragment = (AccountFragment) obj;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // Unlike the other binding cases, this one starts from the footer view of the
                // account fragment's existing binding, so that binding must already be built. The
                // footer becomes the binding root without any cast.
                View footerView = accountFragment.getBinding().footer;
                // Holds the id of the lookup in progress, reported if that view is missing.
                int id = 2131361936;
                TextView statusText = (TextView) ViewFinder.findChildViewById(footerView, 2131361936);
                if (statusText != null) {
                    id = 2131362325;
                    // The image view is required but is not kept in the binding.
                    if ((ImageView) ViewFinder.findChildViewById(footerView, 2131362325) != null) {
                        id = 2131362575;
                        Button actionButton = (Button) ViewFinder.findChildViewById(footerView, 2131362575);
                        if (actionButton != null) {
                            id = 2131362651;
                            TextView detailText = (TextView) ViewFinder.findChildViewById(footerView, 2131362651);
                            if (detailText != null) {
                                id = 2131362673;
                                // Looked up as a plain View, so any view type is accepted at this
                                // id.
                                View divider = ViewFinder.findChildViewById(footerView, 2131362673);
                                if (divider != null) {
                                    id = 2131362791;
                                    TextView footerText = (TextView) ViewFinder.findChildViewById(footerView, 2131362791);
                                    if (footerText != null) {
                                        return new AccountFooterBinding(footerView, statusText, actionButton, detailText, divider, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(footerView.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            case 3: {
                SavedStateHandle savedStateHandle = (SavedStateHandle) obj;
                Intrinsics.checkNotNullParameter(savedStateHandle, "$savedStateHandle");
                // A key that is present with a null value passes this check and is rejected
                // further down instead.
                if (!savedStateHandle.contains("advertisementType")) {
                    throw new IllegalArgumentException("Required argument \"advertisementType\" is missing and does not have an android:defaultValue");
                }
                // The stored value must be a String; any other type fails the cast.
                String str = (String) savedStateHandle.get("advertisementType");
                Object match = null;
                if (str != null) {
                    WebAdvertisementType.Companion.getClass();
                    // Entries are scanned in declaration order, and the first whose code or alias
                    // equals the argument wins. For example, a value equal to one type's alias
                    // matches that type even if a later type uses it as its code.
                    EnumEntries entries = WebAdvertisementType.ENTRIES;
                    Iterator iterator = entries.iterator();
                    // Matches the argument against either string of each type.
                    while (iterator.hasNext()) {
                        Object entry = iterator.next();
                        WebAdvertisementType webAdvertisementType = (WebAdvertisementType) entry;
                        if (Intrinsics.areEqual(webAdvertisementType.code, str) || Intrinsics.areEqual(webAdvertisementType.alias, str)) {
                            match = entry;
                            break;
                        }
                    }
                }
                // Covers both a null stored value and a string that matches no type; both give the
                // same message.
                if (match == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return match;
            }
            case 4: {
                KProperty<Object>[] properties = ArticleFragment.PROPERTIES;
                ArticleFragment articleFragment = (ArticleFragment) obj;
                Intrinsics.checkNotNullParameter(articleFragment, "this$0");
                // Dispatches a back press through the hosting activity, which throws if the
                // fragment is not attached; the returned value is just Unit.
                articleFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            case 5: {
                KProperty<Object>[] properties = DownloadsOverviewFragment.delegatedProperties;
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) obj;
                Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
                // Wraps the fragment in a downloads runner with variant 1 and hands it to the
                // footer adapter.
                return new LoadStateFooterAdapter(new DownloadsActionRunner(1, downloadsOverviewFragment));
            }
            case 6: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Passes the context together with a fixed name and returns UtilityHelpers' result
                // unchanged.
                return UtilityHelpers.create(context, "configuration");
            }
            default: {
                KProperty<Object>[] properties = PubbleConsentFragment.bindingProperties;
                PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) obj;
                Intrinsics.checkNotNullParameter(pubbleConsentFragment, "this$0");
                // The consent screen nests a second binding. The buttons container is resolved
                // first and its own children are checked, then the remaining top-level views are
                // checked.
                View view = pubbleConsentFragment.requireView();
                // Holds the id of the lookup in progress, reported if that view is missing.
                int id = 2131362025;
                // If this container is missing, control skips the labelled block and the final
                // throw reports the container's id.
                View buttonsView = ViewFinder.findChildViewById(view, 2131362025);
                lookup: {
                    if (buttonsView != null) {
                        // Tracks the failing child of the buttons container separately from id,
                        // because those children are looked up in a different view whose resources
                        // name them.
                        int buttonsId = 2131361847;
                        Button primaryButton = (Button) ViewFinder.findChildViewById(buttonsView, 2131361847);
                        if (primaryButton != null) {
                            buttonsId = 2131361860;
                            Button secondaryButton = (Button) ViewFinder.findChildViewById(buttonsView, 2131361860);
                            if (secondaryButton != null) {
                                buttonsId = 2131361865;
                                TextView messageText = (TextView) ViewFinder.findChildViewById(buttonsView, 2131361865);
                                if (messageText != null) {
                                    buttonsId = 2131361870;
                                    // This text view is required but is not kept in the buttons
                                    // binding.
                                    if ((TextView) ViewFinder.findChildViewById(buttonsView, 2131361870) != null) {
                                        // The container must be a LinearLayout for this cast to
                                        // succeed.
                                        LinearLayout buttonsLayout = (LinearLayout) buttonsView;
                                        ConsentButtonsBinding buttonsBinding = new ConsentButtonsBinding(buttonsLayout, primaryButton, secondaryButton, messageText);
                                        // From here on, failures concern top-level views again, so
                                        // id resumes tracking.
                                        id = 2131362030;
                                        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362030);
                                        if (contentLayout != null) {
                                            id = 2131362034;
                                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131362034) != null) {
                                                id = 2131362079;
                                                TextView bodyText = (TextView) ViewFinder.findChildViewById(view, 2131362079);
                                                if (bodyText != null) {
                                                    id = 2131362787;
                                                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131362787);
                                                    if (titleText != null) {
                                                        LinearLayout rootLayout = (LinearLayout) view;
                                                        return new PubbleConsentBinding(rootLayout, buttonsBinding, contentLayout, bodyText, titleText);
                                                    }
                                                }
                                            }
                                        }
                                        // Leaves the block so that the outer throw reports the
                                        // top-level id rather than buttonsId.
                                        break lookup;
                                    }
                                }
                            }
                        }
                        // Reached only when a child of the buttons container is missing; the
                        // resource name comes from the container's resources.
                        String message = "Missing required view with ID: "
                                .concat(buttonsView.getResources().getResourceName(buttonsId));
                        throw new NullPointerException(message);
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }
}
