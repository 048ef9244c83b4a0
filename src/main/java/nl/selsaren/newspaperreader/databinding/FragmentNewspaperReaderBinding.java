/*
 * Ties the reader screen's inflated layout to typed fields. bind walks the required children of
 * the root in a fixed order and wraps the two included toolbar layouts in
 * ReaderToolbarActionsBinding and ReaderToolbarBinding. It then passes everything to the
 * constructor. A missing view ends the walk with a NullPointerException naming its resource, and
 * the result only holds references to the views it was bound from.
 */
package nl.selsaren.newspaperreader.databinding;

import app.extensions.ViewFinder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import nl.selsaren.newspaperreader.R;
import nl.selsaren.newspaperreader.ui.reader.ReaderRecyclerView;
import nl.selsaren.newspaperreader.ui.reader.ScalingCoverView;

/**
 * Every field is final and set once by the constructor; callers read the views directly, e.g.
 * binding.readerView or binding.feed.
 */
public final class FragmentNewspaperReaderBinding
implements ViewBinding {
    /**
     * The view passed to bind, which must be a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final RecyclerView feed;
    public final ReaderRecyclerView overview;
    public final ViewPager2 pager;
    public final ProgressBar progressbar;
    public final ScalingCoverView readerView;
    public final ImageButton sectionDown;
    public final LinearLayout sectionTabs;
    public final ImageButton sectionUp;
    public final MaterialToolbar toolbar;
    public final ImageButton toolbarAction;
    /**
     * Nested bindings for the included toolbars, so their buttons are reached as
     * toolbarActions.actionRenderMode and toolbarRoot.toolbarNext or toolbarPrev.
     */
    public final ReaderToolbarActionsBinding toolbarActions;
    public final ImageButton toolbarForward;
    public final ReaderToolbarBinding toolbarRoot;
    public final ImageView toolbarSectionSelectionIcon;
    public final TextView toolbarSectionTitle;

    /**
     * The four ImageButton parameters share a type, so swapping two of them here or in bind still
     * compiles and silently rewires sectionDown, sectionUp, toolbarAction or toolbarForward.
     */
    public FragmentNewspaperReaderBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ReaderRecyclerView readerRecyclerView, ViewPager2 viewPager2, ProgressBar progressBar, ScalingCoverView scalingCoverView, ImageButton imageButton, LinearLayout linearLayout, ImageButton imageButton2, MaterialToolbar materialToolbar, ImageButton imageButton3, ReaderToolbarActionsBinding readerToolbarActionsBinding, ImageButton imageButton4, ReaderToolbarBinding readerToolbarBinding, ImageView imageView, TextView textView) {
        this.root = constraintLayout;
        this.feed = recyclerView;
        this.overview = readerRecyclerView;
        this.pager = viewPager2;
        this.progressbar = progressBar;
        this.readerView = scalingCoverView;
        this.sectionDown = imageButton;
        this.sectionTabs = linearLayout;
        this.sectionUp = imageButton2;
        this.toolbar = materialToolbar;
        this.toolbarAction = imageButton3;
        this.toolbarActions = readerToolbarActionsBinding;
        this.toolbarForward = imageButton4;
        this.toolbarRoot = readerToolbarBinding;
        this.toolbarSectionSelectionIcon = imageView;
        this.toolbarSectionTitle = textView;
    }

    // Looks up each child view in turn; the id of the first missing one is reported.
    public static FragmentNewspaperReaderBinding bind(View view) {
        int id;
        // Each lookup first stores its id and breaks out of this block on null, so after the block
        // id names the missing view; finding every view returns from inside instead.
        missingId: {
            id = R.id.feed;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, id);
            if (recyclerView == null) break missingId;
            id = R.id.overview;
            ReaderRecyclerView readerRecyclerView = (ReaderRecyclerView) ViewFinder.findChildView(view, id);
            if (readerRecyclerView == null) break missingId;
            id = R.id.pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildView(view, id);
            if (viewPager2 == null) break missingId;
            id = R.id.progressbar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(view, id);
            if (progressBar == null) break missingId;
            id = R.id.reader_view;
            ScalingCoverView scalingCoverView = (ScalingCoverView) ViewFinder.findChildView(view, id);
            if (scalingCoverView == null) break missingId;
            id = R.id.section_down;
            ImageButton imageButton = (ImageButton) ViewFinder.findChildView(view, id);
            if (imageButton == null) break missingId;
            id = R.id.section_tabs;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, id);
            if (linearLayout == null) break missingId;
            id = R.id.section_up;
            ImageButton imageButton2 = (ImageButton) ViewFinder.findChildView(view, id);
            if (imageButton2 == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildView(view, id);
            if (materialToolbar == null) break missingId;
            id = R.id.toolbar_action;
            ImageButton imageButton3 = (ImageButton) ViewFinder.findChildView(view, id);
            if (imageButton3 == null) break missingId;
            id = R.id.toolbar_actions;
            // Included layouts are found as plain Views and handed to their own bind, which throws
            // its own exception naming the missing inner button.
            View toolbarActions = ViewFinder.findChildView(view, id);
            if (toolbarActions == null) break missingId;
            ReaderToolbarActionsBinding readerToolbarActionsBinding = ReaderToolbarActionsBinding.bind(toolbarActions);
            id = R.id.toolbar_forward;
            ImageButton imageButton4 = (ImageButton) ViewFinder.findChildView(view, id);
            if (imageButton4 == null) break missingId;
            id = R.id.toolbar_root;
            View toolbarRoot = ViewFinder.findChildView(view, id);
            if (toolbarRoot == null) break missingId;
            ReaderToolbarBinding readerToolbarBinding = ReaderToolbarBinding.bind(toolbarRoot);
            id = R.id.toolbar_section_selection_icon;
            ImageView imageView = (ImageView) ViewFinder.findChildView(view, id);
            if (imageView == null) break missingId;
            id = R.id.toolbar_section_title;
            TextView textView = (TextView) ViewFinder.findChildView(view, id);
            if (textView == null) break missingId;
            // The root is cast to ConstraintLayout; another root type throws ClassCastException
            // rather than the missing-view exception.
            return new FragmentNewspaperReaderBinding((ConstraintLayout) view, recyclerView, readerRecyclerView, viewPager2, progressBar, scalingCoverView, imageButton, linearLayout, imageButton2, materialToolbar, imageButton3, readerToolbarActionsBinding, imageButton4, readerToolbarBinding, imageView, textView);
        }
        // Turns the failing id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the view given to bind, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
