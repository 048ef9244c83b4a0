/*
 * Supplies a value chosen by kind, casting target to the type that case needs. Kinds 0 to 4 each
 * do one small job: build a retry footer adapter for the podcasts overview, test the advertisement
 * type, forward a navigation menu click, show a font scale dialog, or report a consent notice. Any
 * other kind binds the mini player layout. A target that does not match its kind throws
 * ClassCastException at the cast.
 */
package app.podcast.ui;

import app.config.WebAdvertisementType;
import app.feed.viewholder.RetryLoadStateAdapter;
import app.mynews.readarticles.ReadArticlesFragment;
import app.extensions.ViewFinder;
import callbacks.RetryCallback;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import player.MiniPlayerBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsViewModel;

public final class FragmentSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public FragmentSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                PodcastsOverviewFragment fragment = (PodcastsOverviewFragment) obj;
                // Each call builds a new footer adapter, with a RetryCallback of kind 1 bound to
                // the overview fragment.
                return new RetryLoadStateAdapter(new RetryCallback(1, fragment));
            }
            case 1: {
                WebAdvertisementsViewModel model = (WebAdvertisementsViewModel) obj;
                // Returns a boxed Boolean that is true only when the current type is Obituary, and
                // false for any other value or for null.
                return (WebAdvertisementType) model.advertisementType.getValue() == WebAdvertisementType.Obituary;
            }
            case 2: {
                ReadArticlesFragment fragment = (ReadArticlesFragment) obj;
                fragment.getViewModel().onNavigationMenuClick();
                // Returns Unit because this path produces no result of its own.
                return Unit.INSTANCE;
            }
            case 3: {
                Fragment fragment = (ArticleFragment) obj;
                // A new dialog is created on every call and shown in the child manager with a null
                // tag, so each call adds another dialog.
                new FontScaleDialogFragment().show(fragment.getChildFragmentManager(), null);
                return Unit.INSTANCE;
            }
            case 4: {
                PubbleConsentFragment fragment = (PubbleConsentFragment) obj;
                // Only notifies the consent view model; no value from it is used here.
                fragment.getViewModel().onNoticeInjected();
                return Unit.INSTANCE;
            }
            default: {
                // Binds the mini player layout; the first missing view id is reported.
                Fragment fragment = (MiniPlayerFragment) obj;
                View view = fragment.requireView();
                // i is set to each id just before its lookup, so a failed lookup leaves i naming
                // the missing view. For example, if the guideline, button and image resolve but
                // the loading indicator does not, i is 2131362319 at the throw.
                int i = 2131361939;
                // Both guidelines are only checked for presence and are not passed into the
                // binding.
                if ((Guideline) ViewFinder.findChildViewById(view, 2131361939) != null) {
                    i = 2131362012;
                    ImageButton button = (ImageButton) ViewFinder.findChildViewById(view, 2131362012);
                    if (button != null) {
                        i = 2131362048;
                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, 2131362048);
                        if (image != null) {
                            i = 2131362319;
                            CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view,
                                    2131362319);
                            if (loadingIndicator != null) {
                                i = 2131362547;
                                ImageButton secondButton = (ImageButton) ViewFinder.findChildViewById(view, 2131362547);
                                if (secondButton != null) {
                                    i = 2131362548;
                                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(view,
                                            2131362548);
                                    if (progressIndicator != null) {
                                        i = 2131362814;
                                        if ((Guideline) ViewFinder.findChildViewById(view, 2131362814) != null) {
                                            i = 2131362816;
                                            TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131362816);
                                            if (firstText != null) {
                                                i = 2131362817;
                                                TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131362817);
                                                if (secondText != null) {
                                                    // All nine lookups must succeed; the root is cast to
                                                    // ConstraintLayout and the seven views found are
                                                    // passed in.
                                                    return new MiniPlayerBinding((ConstraintLayout) view, button, image,
                                                            loadingIndicator, secondButton, progressIndicator, firstText, secondText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; the resource name for i goes into
                // the message.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
