/*
 * Performs one of three callbacks on a captured target, chosen by id. Id 0 turns a
 * NavigationDestination into a NavController call on a MainActivity. Id 1 marks an
 * ArticleFragment2's page as loaded. Any other id formats a consent form error and passes it to a
 * captured string callback. The target's type depends on id, and a mismatched pair fails with a
 * ClassCastException inside invoke. For navigation, the consent route goes to the view model
 * rather than the graph. Every other route picks a graph id, fills a Bundle with the keys that
 * destination reads, and adds options from an extras builder or LoaderHelper.
 */
package app.di;

import androidx.navigation.NavOptionsBuilderKt;
import app.config.NavigationDestination;
import app.extensions.UiUtils;
import auth.AuthenticationExtras;
import com.google.android.ump.FormError;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import navigation.ArticleDetailConfig;
import navigation.CategoryFallbackExtras;
import navigation.GalleryExtras;
import navigation.ImageLinkExtras;
import navigation.LoaderHelper;
import navigation.NewsTabExtras;
import navigation.NewspaperOverviewTabExtras;
import solrolio.ui.SolroLioPagerFragmentArgs;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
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

public final class ActionHandler implements Function1 {

    /**
     * Picks the branch in invoke: 0 for navigation, 1 for the article page state, and any other
     * value for the form-error callback.
     */
    public final int id;
    /**
     * The receiver for the chosen branch, cast without a check in invoke: a MainActivity for 0, an
     * ArticleFragment2 for 1, and otherwise a Function1 taking a String, which may be null.
     */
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
                final MainActivity mainActivity = (MainActivity)target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "route");
                // Cleared on every route before anything else, including the consent and Bootstrap
                // routes.
                mainActivity.setInitialLaunch(false);
                final NavigationDestination.Consent consent = NavigationDestination.Consent.INSTANCE;
                if (destination.equals(consent)) {
                    mainActivity.getMainViewModel().promptConsent(true);
                } else {
                    final NavController navController = mainActivity.getNavController();
                    final NavOptions defaultState = LoaderHelper.defaultState;
                    Intrinsics.checkNotNullParameter(navController, "<this>");
                    // Agenda, News, PodcastOverview, NewspaperOverview and MyNews go through
                    // LoaderHelper.initLoader with a graph id instead of a direct navigate call,
                    // so the loader decides how that part of the graph is entered.
                    if (destination.equals(NavigationDestination.Agenda.INSTANCE)) {
                        LoaderHelper.initLoader(navController, 2131361887);
                    } else if (!destination.equals(NavigationDestination.Bootstrap.INSTANCE)) {
                        String currentCategory = null;
                        if (destination instanceof NavigationDestination.BottomConfirmationDialog) {
                            final NavigationDestination.BottomConfirmationDialog confirmationDialog = (NavigationDestination.BottomConfirmationDialog)destination;
                            final String fieldId = confirmationDialog.fieldId;
                            Intrinsics.checkNotNullParameter(fieldId, "fieldId");
                            // The Bundle keys must match the argument names the dialog destination
                            // reads; fieldId is checked non-null, while bodyData is put as it is.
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
                                // A null start date becomes 0L, because Bundle.putLong takes a
                                // primitive long.
                                final long longValue = startDateMillis != null ? startDateMillis.longValue() : 0L;
                                final String fieldId = datePickerDialog.fieldId;
                                Intrinsics.checkNotNullParameter(fieldId, "fieldId");
                                final Bundle bundle = new Bundle();
                                bundle.putString("fieldId", fieldId);
                                bundle.putInt("titleResId", datePickerDialog.titleResId);
                                bundle.putLong("startDate", longValue);
                                navController.navigate(2131362060, bundle, null);
                            } else if (destination instanceof NavigationDestination.FullScreenWebView) {
                                final NavigationDestination.FullScreenWebView fullScreenWebView = (NavigationDestination.FullScreenWebView)destination;
                                final String url = fullScreenWebView.url;
                                Intrinsics.checkNotNullParameter(url, "targetUrl");
                                final Bundle bundle = new Bundle();
                                bundle.putString("targetUrl", url);
                                bundle.putString("title", fullScreenWebView.title);
                                // Only the url and title come from the destination; the toolbar,
                                // tab and tracking flags are fixed at true, false and true for
                                // every route of this type.
                                bundle.putBoolean("showToolbar", true);
                                bundle.putBoolean("isTab", false);
                                bundle.putBoolean("shouldTrackScreen", true);
                                navController.navigate(2131362234, bundle, null);
                            } else if (destination instanceof NavigationDestination.ImageLinkDialog) {
                                final NavigationDestination.ImageLinkDialog imageLinkDialog = (NavigationDestination.ImageLinkDialog)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("eventId", imageLinkDialog.eventId);
                                // ImageLinkDialog and OpenGallery both pass only the event id;
                                // they differ in graph id and in the options builder.
                                navController.navigate(2131362275, bundle, NavOptionsBuilderKt.navOptions(new ImageLinkExtras()));
                            } else if (destination instanceof NavigationDestination.OpenGallery) {
                                final NavigationDestination.OpenGallery openGallery = (NavigationDestination.OpenGallery)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("eventId", openGallery.eventId);
                                navController.navigate(2131362274, bundle, NavOptionsBuilderKt.navOptions(new GalleryExtras()));
                            } else if (destination.equals(NavigationDestination.News.INSTANCE)) {
                                LoaderHelper.initLoader(navController, 2131362475);
                            } else if (destination instanceof NavigationDestination.NewsChannel) {
                                final NavigationDestination.NewsChannel newsChannel = (NavigationDestination.NewsChannel)destination;
                                final GridType channel = GridType.Channel;
                                Intrinsics.checkNotNullParameter(channel, "gridType");
                                final String path = newsChannel.path;
                                Intrinsics.checkNotNullParameter(path, "path");
                                final Bundle bundle = new Bundle();
                                // The grid type is put as a Parcelable if GridType implements it,
                                // otherwise as a Serializable; if it is neither, the gridType key
                                // is left out. Every NewsChannel route uses the Channel value.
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
                                // NewsTab navigates to the same graph id that the News route
                                // loads, adding only the tab index, with options built around the
                                // controller.
                                navController.navigate(2131362475, bundle, NavOptionsBuilderKt.navOptions(new NewsTabExtras(navController)));
                            } else if (destination.equals(NavigationDestination.PodcastOverview.INSTANCE)) {
                                LoaderHelper.initLoader(navController, 2131362563);
                            } else if (destination instanceof NavigationDestination.PodcastChannel) {
                                // If the channel node is not in the current graph, the podcast
                                // overview loader is set up first, because navigate throws
                                // IllegalArgumentException for a destination it cannot find. The
                                // episode branch below uses the same guard.
                                if (navController.getGraph().findNode(2131362226) == null) {
                                    LoaderHelper.initLoader(navController, 2131362563);
                                }
                                final NavigationDestination.PodcastChannel podcastChannel = (NavigationDestination.PodcastChannel)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("podcastId", podcastChannel.channelId);
                                navController.navigate(2131362226, bundle, null);
                            } else if (destination instanceof NavigationDestination.PodcastEpisodeDetail) {
                                if (navController.getGraph().findNode(2131362227) == null) {
                                    LoaderHelper.initLoader(navController, 2131362563);
                                }
                                final NavigationDestination.PodcastEpisodeDetail podcastEpisodeDetail = (NavigationDestination.PodcastEpisodeDetail)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("episodeId", podcastEpisodeDetail.episodeId);
                                navController.navigate(2131362227, bundle, null);
                            } else if (destination.equals(NavigationDestination.Onboarding.INSTANCE)) {
                                navController.navigate(2131362504, null, null);
                            } else if (destination.equals(NavigationDestination.Authentication.INSTANCE)) {
                                navController.navigate(2131361916, null, NavOptionsBuilderKt.navOptions(new AuthenticationExtras(navController)));
                            } else if (destination instanceof NavigationDestination.ArticleDetail) {
                                // When the back stack is still empty, the news loader is
                                // initialized before the article is navigated to.
                                if (navController.getCurrentBackStackEntry() == null) {
                                    LoaderHelper.initLoader(navController, 2131362475);
                                }
                                final NavigationDestination.ArticleDetail articleDetail = (NavigationDestination.ArticleDetail)destination;
                                final Bundle bundle = new Bundle();
                                bundle.putInt("articleId", articleDetail.articleId);
                                // Options are built from ArticleDetailConfig.
                                navController.navigate(2131361905, bundle, NavOptionsBuilderKt.navOptions(new ArticleDetailConfig()));
                            } else if (destination.equals(NavigationDestination.Login.INSTANCE)) {
                                navController.navigate(2131362324, null, null);
                            } else if (destination instanceof NavigationDestination.Register) {
                                // Register is matched by type, but none of its fields are passed;
                                // Login and Register both navigate with no arguments and no
                                // options.
                                navController.navigate(2131362606, null, null);
                            } else {
                                final boolean isSearch = destination.equals(NavigationDestination.Search.INSTANCE);
                                // Search and Settings are the only routes here that navigate with
                                // LoaderHelper.defaultState as options.
                                final NavOptions options = LoaderHelper.defaultState;
                                if (isSearch) {
                                    navController.navigate(2131362642, null, options);
                                } else if (destination.equals(NavigationDestination.Settings.INSTANCE)) {
                                    navController.navigate(2131361841, null, options);
                                } else if (destination instanceof NavigationDestination.NewspaperOverview) {
                                    LoaderHelper.initLoader(navController, 2131362486);
                                } else if (destination instanceof NavigationDestination.NewspaperOverviewTab) {
                                    if (navController.getCurrentBackStackEntry() == null) {
                                        LoaderHelper.initLoader(navController, 2131362475);
                                    }
                                    final NavigationDestination.NewspaperOverviewTab newspaperOverviewTab = (NavigationDestination.NewspaperOverviewTab)destination;
                                    final Bundle bundle = new Bundle();
                                    final String category = newspaperOverviewTab.category;
                                    bundle.putString("category", category);
                                    final NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                                    NavDestination entryDestination;
                                    NavDestination parent;
                                    // Matches only when the current entry's destination has a
                                    // parent graph with the newspaper overview id, that is, when
                                    // the user is already inside that nested graph.
                                    if (currentEntry != null && (entryDestination = currentEntry.getDestination()) != null
                                            && (parent = entryDestination.getParent()) != null && parent.getId() == 2131362486) {
                                        // Already inside the newspaper overview: only switch when the category changes
                                        final NavBackStackEntry currentEntry2 = navController.getCurrentBackStackEntry();
                                        if (currentEntry2 != null) {
                                            final Bundle arguments = currentEntry2.getArguments();
                                            if (arguments != null) {
                                                // The class loader is set before reading, so the
                                                // Bundle can unparcel any values whose classes
                                                // belong with the pager args.
                                                arguments.setClassLoader(SolroLioPagerFragmentArgs.class.getClassLoader());
                                                String string;
                                                if (arguments.containsKey("category")) {
                                                    string = arguments.getString("category");
                                                } else {
                                                    string = null;
                                                }
                                                if (string != null) {
                                                    // The stored category is lowercased, using
                                                    // Locale.ROOT to avoid locale-specific case rules.
                                                    // The incoming category is lowercased the same
                                                    // way before comparing.
                                                    currentCategory = string.toLowerCase(Locale.ROOT);
                                                    Intrinsics.checkNotNullExpressionValue(currentCategory, "toLowerCase(...)");
                                                }
                                            }
                                        }
                                        // Both sides are lowercased with Locale.ROOT. For example,
                                        // a stored "Sport" and an incoming "SPORT" both become
                                        // "sport", so sameCategory is true and nothing happens. A
                                        // null or blank incoming category never navigates either.
                                        final boolean sameCategory = Intrinsics.areEqual(category != null ? category.toLowerCase(Locale.ROOT) : null, currentCategory);
                                        if (category != null && !StringsKt.isBlank(category) && !sameCategory) {
                                            navController.navigate(2131362486, bundle, NavOptionsBuilderKt.navOptions(new NewspaperOverviewTabExtras(navController)));
                                        }
                                    } else if (!navController.popBackStack(2131362486, false)) {
                                        navController.navigate(2131362486, bundle, NavOptionsBuilderKt.navOptions(new CategoryFallbackExtras(navController)));
                                    }
                                } else if (destination instanceof NavigationDestination.ExternalContent) {
                                    // The url opens in a custom tab from the controller's context,
                                    // and the nav graph does not change.
                                    final Uri parse = Uri.parse(((NavigationDestination.ExternalContent)destination).url);
                                    UiUtils.INSTANCE.openInCustomTab(navController.getContext(), parse);
                                } else if (destination instanceof NavigationDestination.SelectorDialog) {
                                    // Only the string value of the selector type goes into the
                                    // Bundle.
                                    final String type = ((NavigationDestination.SelectorDialog)destination).selectorType.value;
                                    Intrinsics.checkNotNullParameter(type, "type");
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("type", type);
                                    navController.navigate(2131362671, bundle, null);
                                } else if (destination.equals(NavigationDestination.DownloadOverview.INSTANCE)) {
                                    navController.navigate(2131362099, null, null);
                                } else if (destination instanceof NavigationDestination.NewspaperReaderFragment2) {
                                    final String issueId = ((NavigationDestination.NewspaperReaderFragment2)destination).issueId;
                                    Intrinsics.checkNotNullParameter(issueId, "issueId");
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("issueId", issueId);
                                    navController.navigate(2131362482, bundle, null);
                                } else {
                                    // Any destination that reaches this point and is not MyNews
                                    // throws NoWhenBranchMatchedException, so a new
                                    // NavigationDestination subtype needs its own branch above.
                                    if (!destination.equals(NavigationDestination.MyNews.INSTANCE)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    LoaderHelper.initLoader(navController, 2131362457);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final String message = (String)o;
                final ArticleFragment2 fragment = (ArticleFragment2)target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Unit unit;
                // The page state is set to Success whatever the incoming string holds, and the
                // same Unit instance is both the Success payload and the return value.
                fragment.getArticleViewModel().onPageStateChanged(new LoadState.Success<>(unit = Unit.INSTANCE));
                return unit;
            }
            default: {
                final FormError formError = (FormError)o;
                // The FormError must be non-null, but the target callback may be null, and in that
                // case the formatted error is dropped.
                Intrinsics.checkNotNullParameter(formError, "formError");
                final Function1 onError = (Function1)target;
                if (onError != null) {
                    // For example, error code 2 with message "timeout" is passed on as "(2) -
                    // timeout".
                    onError.invoke("(" + formError.getErrorCode() + ") - " + formError.getMessage());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
