/*
 * Returns one of four results chosen by kind each time it is invoked: the image gallery dialog's
 * view binding, a podcast reload action, a load-state adapter for saved articles, or the
 * font-scale dialog's panel binding. The binding branches walk required child views of the
 * fragment's root, recording each id before its lookup so that a missing view raises a
 * NullPointerException that names it. The stored fragment is cast per branch, so kind and fragment
 * must match.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import webpage.ConstraintPanelsBinding;
import app.dialogbinding.ImageGalleryBinding;
import app.extensions.ViewFinder;
import app.feed.viewholder.RetryLoadStateAdapter;
import app.fragment.callbacks.FragmentSupplier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.mynews.teaser.SavedArticlesFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public final class ViewBindingFactorySupplier implements Function0 {

    public final int kind;
    public final Fragment fragment;

    public ViewBindingFactorySupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return createBinding();
    }

    public final Object createBinding() {
        // Kinds 0 to 2 have their own branches; any other value builds the font-scale panel
        // binding.
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] delegatedProperties = ImageGalleryDialogFragment.propertyDelegates;
                ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.requireView();
                // i always holds the id about to be looked up; if image_caption exists but
                // image_counter is missing, the message names image_counter.
                int i = R.id.image_caption;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.image_caption);
                if (textView != null) {
                    i = R.id.image_counter;
                    // The image_counter view is looked up as a ShapeableImageView and passed in
                    // that position of the binding.
                    ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.image_counter);
                    if (imageView != null) {
                        i = R.id.image_gallery_pager;
                        ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.image_gallery_pager);
                        if (pager != null) {
                            i = R.id.image_title;
                            TextView captionView = (TextView) ViewFinder.findChildViewById(view, R.id.image_title);
                            if (captionView != null) {
                                // The arguments follow lookup order: image_caption, image_counter,
                                // image_gallery_pager, image_title, after the root cast to
                                // ConstraintLayout.
                                return new ImageGalleryBinding((ConstraintLayout) view, textView, imageView, pager, captionView);
                            }
                        }
                    }
                }
                // Reached only after some lookup returned null; the message carries the resource
                // name of the id held in i.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                KProperty<Object>[] delegatedProperties = PodcastsOverviewFragment.bindingProperties;
                PodcastsOverviewFragment fragment = (PodcastsOverviewFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Asks the fragment's adapter factory to reload, then returns Unit so this kind
                // serves as an action.
                fragment.getAdapterFactory().reload();
                return Unit.INSTANCE;
            }
            case 2: {
                KProperty<Object>[] delegatedProperties = SavedArticlesFragment.delegatedProperties;
                SavedArticlesFragment fragment = (SavedArticlesFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A new adapter per call, built around a supplier created for this fragment.
                return new RetryLoadStateAdapter(new FragmentSupplier(2, fragment));
            }
            default: {
                FontScaleDialogFragment.Companion companion = FontScaleDialogFragment.COMPANION;
                FontScaleDialogFragment fragment = (FontScaleDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.requireView();
                int i = R.id.barrier;
                // The barrier, the title and both guidelines must exist but are not kept; only the
                // three panels and the root reach the binding.
                if (((Barrier) ViewFinder.findChildViewById(view, R.id.barrier)) != null) {
                    i = R.id.first_panel;
                    LinearLayout firstPanel = (LinearLayout) ViewFinder.findChildViewById(view, R.id.first_panel);
                    if (firstPanel != null) {
                        i = R.id.second_panel;
                        LinearLayout secondPanel = (LinearLayout) ViewFinder.findChildViewById(view, R.id.second_panel);
                        if (secondPanel != null) {
                            i = R.id.third_panel;
                            LinearLayout thirdPanel = (LinearLayout) ViewFinder.findChildViewById(view, R.id.third_panel);
                            if (thirdPanel != null) {
                                i = R.id.title_view;
                                if (((TextView) ViewFinder.findChildViewById(view, R.id.title_view)) != null) {
                                    i = R.id.top_guide;
                                    if (((Guideline) ViewFinder.findChildViewById(view, R.id.top_guide)) != null) {
                                        i = R.id.vertical_guide;
                                        if (((Guideline) ViewFinder.findChildViewById(view, R.id.vertical_guide)) != null) {
                                            // The root must be a ConstraintLayout or the cast
                                            // throws ClassCastException.
                                            return new ConstraintPanelsBinding((ConstraintLayout) view, firstPanel, secondPanel, thirdPanel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message names the first id that could not be found, as recorded in i.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
