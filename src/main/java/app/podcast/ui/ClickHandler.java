/*
 * Handles clicks in one of two ways, picked by kind. Kind 0 navigates up from the podcasts
 * overview fragment in target; every other kind passes the clicked view to target as a Function1.
 */
package app.podcast.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                PodcastsOverviewFragment fragment = (PodcastsOverviewFragment) obj;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            // Any kind but 0 ends up here, so target must then be a Function1 or the cast throws.
            default: {
                Function1 function = (Function1) obj;
                function.invoke(view);
                return;
            }
        }
    }
}
