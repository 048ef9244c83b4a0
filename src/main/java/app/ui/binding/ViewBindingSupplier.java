/*
 * Supplies one of three results on each invoke, chosen by kind: the date picker dialog's calendar
 * binding, a podcast reload action, or a new saved-articles adapter wired to navigation and
 * deletion handlers. The binding branch checks required child views in order and throws
 * NullPointerException naming the first missing one. Kinds other than 0 and 1 take the adapter
 * branch, and each branch casts the stored fragment to its own type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CalendarView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.dialogbinding.CalendarBinding;
import app.extensions.ViewFinder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.mynews.teaser.SavedArticlesAdapter;
import app.mynews.teaser.SavedArticlesFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public final class ViewBindingSupplier implements Function0 {

    public final int kind;
    public final Fragment fragment;

    public ViewBindingSupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return createBinding();
    }

    public final Object createBinding() {
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] delegatedProperties = DatePickerDialogFragment.delegatedProperties;
                DatePickerDialogFragment fragment = (DatePickerDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.requireView();
                // i tracks the id being looked up; with action_close and calendar_view present but
                // drag_handle_view missing, i is R.id.drag_handle_view when the chain stops.
                int i = R.id.action_close;
                MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.action_close);
                if (textView != null) {
                    i = R.id.calendar_view;
                    CalendarView calendarView = (CalendarView) ViewFinder.findChildViewById(view, R.id.calendar_view);
                    if (calendarView != null) {
                        i = R.id.drag_handle_view;
                        // The drag handle must exist in the layout but is not stored in the
                        // binding.
                        if (((BottomSheetDragHandleView) ViewFinder.findChildViewById(view, R.id.drag_handle_view)) != null) {
                            i = R.id.title_view;
                            MaterialTextView titleView = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.title_view);
                            if (titleView != null) {
                                // The root view is cast to CoordinatorLayout, so the layout root
                                // must be of that type.
                                return new CalendarBinding((CoordinatorLayout) view, textView, calendarView, titleView);
                            }
                        }
                    }
                }
                // The message names the first id that could not be found, as recorded in i.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                KProperty<Object>[] delegatedProperties = PodcastsOverviewFragment.bindingProperties;
                PodcastsOverviewFragment fragment = (PodcastsOverviewFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reloads through the adapter factory and returns Unit, so this kind acts as a
                // callback.
                fragment.getAdapterFactory().reload();
                return Unit.INSTANCE;
            }
            default: {
                KProperty<Object>[] delegatedProperties = SavedArticlesFragment.delegatedProperties;
                SavedArticlesFragment fragment = (SavedArticlesFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The first reference is bound to the fragment's navigation view model and the
                // second to the fragment itself; the strings give each referenced method's name
                // and JVM signature.
                SavedArticlesFragment.NavigateReference navigateReference = new SavedArticlesFragment.NavigateReference(1, (NavigationViewModel) fragment.navigationViewModel.getValue(), NavigationViewModel.class, "navigate", "navigate(Lnl/selsaren/pubble/core_ui/teaser/model/Teaser;)V", 0);
                SavedArticlesFragment.DeletionConfirmationReference deletionReference = new SavedArticlesFragment.DeletionConfirmationReference(1, fragment, SavedArticlesFragment.class, "showDeletionConfirmationDialog", "showDeletionConfirmationDialog(Lnl/selsaren/pubble/core_ui/teaser/model/ArticleTeaser;)V", 0);
                // Each invocation returns a new adapter that holds both references.
                return new SavedArticlesAdapter(navigateReference, deletionReference);
            }
        }
    }
}
