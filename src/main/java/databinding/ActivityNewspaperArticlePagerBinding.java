/*
 * Gives typed access to the article pager screen: a ViewPager2 with a previous and a next floating
 * button. inflate builds activity_newspaper_article_pager, and bind finds the three views by id,
 * throwing naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.extensions.ViewFinder;

/**
 * View binding of layout/activity_newspaper_article_pager.
 */
public final class ActivityNewspaperArticlePagerBinding
implements ViewBinding {
    public final FrameLayout root;
    public final FloatingActionButton nextButton;
    public final ViewPager2 pager;
    public final FloatingActionButton previousButton;

    /**
     * Parameter order is next button, pager, previous button, the same order in which bind finds
     * them.
     */
    public ActivityNewspaperArticlePagerBinding(FrameLayout frameLayout, FloatingActionButton nextButton, ViewPager2 pager, FloatingActionButton previousButton) {
        this.root = frameLayout;
        this.nextButton = nextButton;
        this.pager = pager;
        this.previousButton = previousButton;
    }

    public static ActivityNewspaperArticlePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the pager screen's root is returned; if attachToParent is
        // true it is then added to parent, which must be non-null.
        View view = inflater.inflate(R.layout.activity_newspaper_article_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityNewspaperArticlePagerBinding bind(View view) {
        // Checked in order next_button, pager, previous_button; if pager and previous_button are
        // both missing, the message names pager.
        int id = R.id.next_button;
        FloatingActionButton nextButton = (FloatingActionButton) ViewFinder.findChildView(view, id);
        if (nextButton != null) {
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewFinder.findChildView(view, id);
            if (pager != null) {
                id = R.id.previous_button;
                FloatingActionButton previousButton = (FloatingActionButton) ViewFinder.findChildView(view, id);
                if (previousButton != null) {
                    return new ActivityNewspaperArticlePagerBinding((FrameLayout) view, nextButton, pager, previousButton);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Declared to return View, though the stored root is a FrameLayout.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
