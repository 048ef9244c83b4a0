/*
 * Inflates one app layout in a themed context, with a plain Application standing in for the app's
 * own so nothing of the app starts. It then binds the layout with its generated binding and checks
 * the binding's root, the classes of its views and their ids against what was inflated.
 */
package listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.selsaren.pubble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The resource pipeline: an app layout holding Material widgets inflates under the app's theme, and a
// first-commit binding finds its views by the numeric ids that its code holds.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressCardBindingTest {

    @Test
    public void bindsTheInflatedCardUnderTheAppTheme() {
        // Material widgets check their theme when they are built, so the layout is inflated
        // through a wrapper carrying the app's theme rather than through the bare application.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Pubble);
        View view = LayoutInflater.from(context).inflate(R.layout.progress_card, null);

        ProgressCardBinding binding = ProgressCardBinding.bind(view);

        assertSame(view, binding.getRoot());
        // Compared with a literal rather than an R field, so the test fails when the ids generated
        // now differ from those the binding was built with.
        assertEquals(2131362717, binding.stateAnchor.getId());
        assertEquals(MaterialCardView.class, binding.stateAnchor.getClass());
        assertEquals(CircularProgressIndicator.class, binding.stateDownloadingProgress.getClass());
        assertEquals(2131362719, binding.stateDownloading.getId());
    }
}
