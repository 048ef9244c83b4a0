package app.di;

import analytics.NavigatorExtras;
import app.config.NavigationDestination;
import app.extensions.UiUtils;
import auth.AuthenticationExtras;
import forms.FormError;
import functions.UnaryFunction;
import layout.flags.BackStackEntry;
import layout.flags.FlagsConfigurer;
import layout.flags.FlagsState;
import layout.flags.NavigationController;
import layout.flags.NavigationNode;
import navigation.ArticleDetailConfig;
import navigation.CategoryFallbackExtras;
import navigation.GalleryExtras;
import navigation.ImageLinkExtras;
import navigation.LoaderHelper;
import navigation.NewsTabExtras;
import navigation.NewspaperOverviewTabExtras;
import solrolio.ui.SolroLioPagerArgs;
import reflection.PropertyRef;
import results.UnitResult;
import runtime.RuntimeChecks;
import text.StringChecks;
import uistate.LoadState;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core.enums.GridType;

/**
 * Dispatches on id. 0 routes MainActivity navigation, 1 marks an article as loaded, and any other
 * id reports a FormError. target must match the id or the cast throws ClassCastException.
 */
public final class ActionHandler implements UnaryFunction {

    public final int id;
    public final Object target;

    public ActionHandler(final int id, final Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        final Object target = this.target;
        switch (id) {
            case 0: {
                // Navigates the main activity to the requested route
                final NavigationDestination destination = (NavigationDestination)o;
                final int stable = MainActivity.$stable;
                final MainActivity mainActivity = (MainActivity)target;
                RuntimeChecks.checkNotNullParameter("this$0", mainActivity);
                RuntimeChecks.checkNotNullParameter("route", destination);
                // Cleared for every route, including Consent and Bootstrap, before any dispatch.
                mainActivity.initialLaunch = false;
                final NavigationDestination.Consent consent = NavigationDestination.Consent.INSTANCE;
                // Consent does not navigate; it only switches the view model to the home route.
                if (destination.equals(consent)) {
                    mainActivity.getMainViewModel().setHomeRoute(true);
                } else {
                    final NavigationController navController = mainActivity.getNavController();
                    final FlagsState defaultState = LoaderHelper.defaultState;
                    RuntimeChecks.checkNotNullParameter("<this>", navController);
                    if (destination.equals(NavigationDestination.Agenda.INSTANCE)) {
                        LoaderHelper.initLoader(navController, 2131361887);
                    } else if (!destination.equals(NavigationDestination.Bootstrap.INSTANCE)) {
                        String currentCategory = null;
                        if (destination instanceof NavigationDestination.BottomConfirmationDialog) {
                            final NavigationDestination.BottomConfirmationDialog confirmationDialog = (NavigationDestination.BottomConfirmationDialog)destination;
                            final String fieldId = confirmationDialog.fieldId;
                            RuntimeChecks.checkNotNullParameter("fieldId", fieldId);
                            final Bundle bundle = new Bundle();
                            bundle.putString("fieldId", fieldId);
                            bundle.putString("bodyData", confirmationDialog.bodyData);
                            bundle.putInt("titleResId", confirmationDialog.titleResId);
                            bundle.putInt("bodyResId", confirmationDialog.bodyResId);
                            navController.navigate(2131362022, bundle, null);
                        } else if (!destination.equals(consent)) {
                            if (destination instanceof NavigationDestination.DatePickerDialog) {
                                final NavigationDestination.DatePickerDialog datePickerDialog = (NavigationDestination.DatePickerDialog)destination;
                                final Long startDateMillis = datePickerDialog.startDateMillis;
                                // A missing start date is stored as 0L because putLong takes a
                                // primitive.
                                final long longValue = startDateMillis != null ? startDateMillis.longValue() : 0L;
                                final String fieldId = datePickerDialog.fieldId;
                                RuntimeChecks.checkNotNullParameter("fieldId", fieldId);
                                final Bundle bundle = new Bundle();
                                bundle.putString("fieldId", fieldId);
                                bundle.putInt("titleResId", datePickerDialog.titleResId);
                                bundle.putLong("startDate", longValue);
                                navController.navigate(2131362060, bundle, null);
                            } else if (destination instanceof NavigationDestination.FullScreenWebView) {
                                final NavigationDestination.FullScreenWebView fullScreenWebView = (NavigationDestination.FullScreenWebView)destination;
                                final String url = fullScreenWebView.url;
                                RuntimeChecks.checkNotNullParameter("targetUrl", url);
                                final Bundle bundle = new Bundle();
                                bundle.putString("targetUrl", url);
                                bundle.putString("title", fullScreenWebView.title);
                                // The full-screen web view always opens with a toolbar, not as a
                                // tab, and with screen tracking on.
                                bundle.putBoolean("showToolbar", true);
                                bundle.putBoolean("isTab", false);
                                bundle.putBoolean("shouldTrackScreen", true);
                                navController.navigate(2131362234, bundle, null);
                            } else if (destination instanceof NavigationDestination.ImageLinkDialog) {
                                final NavigationDestination.ImageLinkDialog imageLinkDialog = (NavigationDestination.ImageLinkDialog)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("eventId", imageLinkDialog.eventId);
                                navController.navigate(2131362275, bundle, NavigatorExtras.create(new ImageLinkExtras()));
                            } else if (destination instanceof NavigationDestination.OpenGallery) {
                                final NavigationDestination.OpenGallery openGallery = (NavigationDestination.OpenGallery)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("eventId", openGallery.eventId);
                                navController.navigate(2131362274, bundle, NavigatorExtras.create(new GalleryExtras()));
                            } else if (destination.equals(NavigationDestination.News.INSTANCE)) {
                                LoaderHelper.initLoader(navController, 2131362475);
                            } else if (destination instanceof NavigationDestination.NewsChannel) {
                                final NavigationDestination.NewsChannel newsChannel = (NavigationDestination.NewsChannel)destination;
                                final GridType channel = GridType.Channel;
                                RuntimeChecks.checkNotNullParameter("gridType", channel);
                                final String path = newsChannel.path;
                                RuntimeChecks.checkNotNullParameter("path", path);
                                final Bundle bundle = new Bundle();
                                // GridType goes in as a Parcelable if it implements that
                                // interface, else as a Serializable. If it implements neither,
                                // "gridType" is left out of the bundle.
                                if (Parcelable.class.isAssignableFrom(GridType.class)) {
                                    bundle.putParcelable("gridType", (Parcelable)(Object)channel);
                                } else if (Serializable.class.isAssignableFrom(GridType.class)) {
                                    bundle.putSerializable("gridType", channel);
                                }
                                bundle.putString("path", path);
                                bundle.putString("title", newsChannel.title);
                                bundle.putBoolean("shouldTrackScreen", true);
                                navController.navigate(2131362247, bundle, null);
                            } else if (destination instanceof NavigationDestination.NewsTab) {
                                final NavigationDestination.NewsTab newsTab = (NavigationDestination.NewsTab)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("tab", newsTab.tabIndex);
                                navController.navigate(2131362475, bundle, NavigatorExtras.create(new NewsTabExtras(navController)));
                            } else if (destination.equals(NavigationDestination.PodcastOverview.INSTANCE)) {
                                LoaderHelper.initLoader(navController, 2131362563);
                            } else if (destination instanceof NavigationDestination.PodcastChannel) {
                                // If the graph cannot find the channel destination, the same
                                // loader call as PodcastOverview runs first, then the channel is
                                // navigated to.
                                if (navController.getGraph().findNode(2131362226, true) == null) {
                                    LoaderHelper.initLoader(navController, 2131362563);
                                }
                                final NavigationDestination.PodcastChannel podcastChannel = (NavigationDestination.PodcastChannel)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("podcastId", podcastChannel.channelId);
                                navController.navigate(2131362226, bundle, null);
                            } else if (destination instanceof NavigationDestination.PodcastEpisodeDetail) {
                                // Same rule as PodcastChannel, but checked against the episode
                                // destination.
                                if (navController.getGraph().findNode(2131362227, true) == null) {
                                    LoaderHelper.initLoader(navController, 2131362563);
                                }
                                final NavigationDestination.PodcastEpisodeDetail podcastEpisodeDetail = (NavigationDestination.PodcastEpisodeDetail)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("episodeId", podcastEpisodeDetail.episodeId);
                                navController.navigate(2131362227, bundle, null);
                            } else if (destination.equals(NavigationDestination.Onboarding.INSTANCE)) {
                                navController.navigate(2131362504, null, null);
                            } else if (destination.equals(NavigationDestination.Authentication.INSTANCE)) {
                                navController.navigate(2131361916, null, NavigatorExtras.create(new AuthenticationExtras(1)));
                            } else if (destination instanceof NavigationDestination.ArticleDetail) {
                                // With no current entry, the same loader call as News runs before
                                // the article is opened.
                                if (navController.getCurrentEntry() == null) {
                                    LoaderHelper.initLoader(navController, 2131362475);
                                }
                                final NavigationDestination.ArticleDetail articleDetail = (NavigationDestination.ArticleDetail)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("articleId", articleDetail.articleId);
                                // Options are built from ArticleDetailConfig and copied field by
                                // field into FlagsState. A new option on FlagsConfigurer must be
                                // copied here too or it is dropped.
                                final FlagsConfigurer flagsConfigurer = new FlagsConfigurer();
                                flagsConfigurer.configure(new ArticleDetailConfig());
                                final UnitResult unit = UnitResult.INSTANCE;
                                final boolean singleTop = flagsConfigurer.singleTop;
                                final FlagsState.Animations animations = flagsConfigurer.animations;
                                final boolean restoreState = flagsConfigurer.restoreState;
                                final int popUpToId = flagsConfigurer.popUpToId;
                                final boolean inclusive = flagsConfigurer.inclusive;
                                final boolean saveState = flagsConfigurer.saveState;
                                navController.navigate(2131361905, bundle, new FlagsState(singleTop, restoreState, popUpToId, inclusive,
                                        saveState, animations.enterAnim, animations.exitAnim, animations.popEnterAnim, animations.popExitAnim));
                            } else if (destination.equals(NavigationDestination.Login.INSTANCE)) {
                                navController.navigate(2131362324, null, null);
                            } else if (destination instanceof NavigationDestination.Register) {
                                navController.navigate(2131362606, null, null);
                            } else {
                                // Only Search and Settings pass LoaderHelper.defaultState; the
                                // other branches pass null or their own extras.
                                final boolean isSearch = destination.equals(NavigationDestination.Search.INSTANCE);
                                final FlagsState options = LoaderHelper.defaultState;
                                if (isSearch) {
                                    navController.navigate(2131362642, null, options);
                                } else if (destination.equals(NavigationDestination.Settings.INSTANCE)) {
                                    navController.navigate(2131361841, null, options);
                                } else if (destination instanceof NavigationDestination.NewspaperOverview) {
                                    LoaderHelper.initLoader(navController, 2131362486);
                                } else if (destination instanceof NavigationDestination.NewspaperOverviewTab) {
                                    if (navController.getCurrentEntry() == null) {
                                        LoaderHelper.initLoader(navController, 2131362475);
                                    }
                                    final NavigationDestination.NewspaperOverviewTab newspaperOverviewTab = (NavigationDestination.NewspaperOverviewTab)destination;
                                    final Bundle bundle = new Bundle();
                                    final String category = newspaperOverviewTab.category;
                                    bundle.putString("category", category);
                                    final BackStackEntry currentEntry = navController.getCurrentEntry();
                                    NavigationNode entryDestination;
                                    NavigationNode parent;
                                    // A parent id equal to the newspaper overview id means the
                                    // current screen is already inside that graph.
                                    if (currentEntry != null && (entryDestination = currentEntry.destination) != null
                                            && (parent = entryDestination.parent) != null && parent.id == 2131362486) {
                                        // Already inside the newspaper overview: only switch when the category changes
                                        final BackStackEntry currentEntry2 = navController.getCurrentEntry();
                                        if (currentEntry2 != null) {
                                            final Bundle arguments = currentEntry2.arguments;
                                            if (arguments != null) {
                                                // The class loader is set before reading the
                                                // arguments so the Bundle can unparcel them.
                                                arguments.setClassLoader(SolroLioPagerArgs.class.getClassLoader());
                                                String string;
                                                if (arguments.containsKey("category")) {
                                                    string = arguments.getString("category");
                                                } else {
                                                    string = null;
                                                }
                                                if (string != null) {
                                                    // Only the stored category is lowercased, using
                                                    // Locale.ROOT to avoid locale-specific case rules.
                                                    // The incoming category is compared exactly as
                                                    // given.
                                                    currentCategory = string.toLowerCase(Locale.ROOT);
                                                    RuntimeChecks.checkNotNullExpressionValue("toLowerCase(...)", currentCategory);
                                                }
                                            }
                                        }
                                        final boolean sameCategory = RuntimeChecks.areEqual(category, currentCategory);
                                        // A null or blank category, or one equal to the shown
                                        // category, leaves navigation unchanged.
                                        if (category != null && !StringChecks.isBlank(category) && !sameCategory) {
                                            navController.navigate(2131362486, bundle, NavigatorExtras.create(new NewspaperOverviewTabExtras(navController)));
                                        }
                                    } else if (!navController.popBackStack(2131362486, false)) {
                                        navController.navigate(2131362486, bundle, NavigatorExtras.create(new CategoryFallbackExtras(navController)));
                                    }
                                } else if (destination instanceof NavigationDestination.ExternalContent) {
                                    // Opens outside the nav graph in a custom tab. Uri.parse
                                    // accepts any string without validating it.
                                    final Uri parse = Uri.parse(((NavigationDestination.ExternalContent)destination).url);
                                    UiUtils.openInCustomTab(navController.context, parse);
                                } else if (destination instanceof NavigationDestination.SelectorDialog) {
                                    final String type = ((NavigationDestination.SelectorDialog)destination).selectorType.value;
                                    RuntimeChecks.checkNotNullParameter("type", type);
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("type", type);
                                    navController.navigate(2131362671, bundle, null);
                                } else if (destination.equals(NavigationDestination.DownloadOverview.INSTANCE)) {
                                    navController.navigate(2131362099, null, null);
                                } else if (destination instanceof NavigationDestination.NewspaperReaderFragment2) {
                                    final String issueId = ((NavigationDestination.NewspaperReaderFragment2)destination).issueId;
                                    RuntimeChecks.checkNotNullParameter("issueId", issueId);
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("issueId", issueId);
                                    navController.navigate(2131362482, bundle, null);
                                } else {
                                    // Every known destination is handled above, so any other
                                    // NavigationDestination type throws here. A new type needs its
                                    // own branch.
                                    if (!destination.equals(NavigationDestination.MyNews.INSTANCE)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    LoaderHelper.initLoader(navController, 2131362457);
                                }
                            }
                        }
                    }
                }
                // Every route returns Unit, including Consent and Bootstrap.
                return UnitResult.INSTANCE;
            }
            case 1: {
                // The string only has to cast. The article state is set to Success regardless of
                // its content.
                final String message = (String)o;
                final PropertyRef<Object>[] delegatedProperties = ArticleFragment2.$$delegatedProperties;
                final ArticleFragment2 fragment = (ArticleFragment2)target;
                RuntimeChecks.checkNotNullParameter("this$0", fragment);
                final UnitResult unit;
                fragment.getArticleViewModel().setState(new LoadState.Success<>(unit = UnitResult.INSTANCE));
                return unit;
            }
            default: {
                // Reports the error as "(code) - message"; for example, code 42 with message
                // "Invalid" gives "(42) - Invalid".
                final FormError formError = (FormError)o;
                RuntimeChecks.checkNotNullParameter("formError", formError);
                final UnaryFunction onError = (UnaryFunction)target;
                // onError is optional; when it is null the error is dropped.
                if (onError != null) {
                    onError.invoke("(" + formError.code + ") - " + formError.message);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
