/*
 * Each test launches the app through start, which starts the media service and the stub server,
 * builds MainActivity and settles four seconds. The helpers step the slides with Next, open the
 * region selector with Choose and find its dialog among the child fragments of the fragment with a
 * fixed id. The first test notes how many requests the stub server had received when the region
 * was chosen, so only the later ones are checked for the region header. Another test stops the
 * server before choosing, so the selector has to work from the configuration already saved.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.sun.net.httpserver.HttpServer;
import java.util.List;
import launch.AppLauncher;
import launch.LocalServerRunner;
import nl.selsaren.pinchplayer3.service.MediaService;
import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import stubserver.StubServer;

// First-run onboarding from the app's start: the slides, the region chosen in the selector dialog
// (the server's regions), the finish button once a region is stored, and the initial route that
// skips onboarding once it has been finished.
@RunWith(LocalServerRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnboardingTest {
    private HttpServer server;
    private ServiceController<MediaService> mediaService;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        AppLauncher.stopApp(mediaService);
    }

    private MainActivity start() throws Exception {
        mediaService = AppLauncher.hostServices();
        server = StubServer.start(LocalServerRunner.port());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.settle(4);
        return activity;
    }

    /**
     * Each Next is followed by a one-second settle, so the slide change is handled before the next
     * click.
     */
    private static void next(View screen, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            AppLauncher.clickText(screen, "Next");
            AppLauncher.settle(1);
        }
    }

    /** The window of the dialog the navigation shows, or null. */
    private static View dialogWindow(MainActivity activity) {
        // Only a DialogFragment whose dialog is showing counts, so a dismissed selector gives
        // null.
        for (Fragment fragment : activity.getSupportFragmentManager().findFragmentById(2131361940).getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static View chooseRegion(MainActivity activity, String region) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        AppLauncher.clickText(screen, "Choose");
        AppLauncher.settle(3);
        View dialog = dialogWindow(activity);
        // The selector must be open and must list the region before it is tapped; callers check
        // that it has closed afterwards.
        assertNotNull("the region selector opens", dialog);
        assertTrue(AppLauncher.visibleTexts(dialog).toString(), AppLauncher.visibleTexts(dialog).contains(region));
        AppLauncher.clickText(dialog, region);
        AppLauncher.settle(3);
        return dialog;
    }

    @Test
    public void firstLaunchOnboardsAndTheChosenRegionGoesToTheServerAndTheNextLaunchSkipsOnboarding() throws Exception {
        MainActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Welcome"));

        // Two Next clicks reach the region slide; four more reach the finish button, six in all,
        // as the second test also uses.
        next(screen, 2);
        chooseRegion(activity, "Coastline");
        assertNull(dialogWindow(activity));
        assertEquals("Coastline", ((TextView) screen.findViewById(R.id.tv_title_card)).getText().toString());
        // Requests from here on are those made after the region was chosen.
        int chosenAt = StubServer.received(server).size();

        next(screen, 4);
        View finish = screen.findViewById(R.id.finish_button);
        assertTrue(finish.isShown() && finish.isEnabled());
        AppLauncher.clickText(screen, "Done");
        AppLauncher.settle(3);

        // A second activity in the same process stands in for the next launch; the stored
        // completion sends it past onboarding.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.settle(4);
        assertNotEquals(R.id.onboardingFragment, second.getNavController().getCurrentDestination().getId());
        assertFalse(AppLauncher.visibleTexts(second.getWindow().getDecorView()).contains("Welcome"));

        List<StubServer.Received> later = StubServer.received(server).subList(chosenAt, StubServer.received(server).size());
        // The next launch fetches the configuration again; the path is compared
        // case-insensitively.
        assertTrue("the next launch loads the configuration", later.stream().anyMatch(r -> r.path.equalsIgnoreCase("/api/v1/Configuration")));
        for (StubServer.Received request : later) {
            if (request.path.startsWith("/api/")) {
                // Every API request after the choice carries the chosen region's key, "coast" for
                // Coastline.
                assertEquals(request.toString(), "coast", request.header("region"));
            }
        }
    }

    @Test
    public void onboardingCannotBeFinishedBeforeARegionIsChosen() throws Exception {
        MainActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        next(screen, 6);
        View finish = screen.findViewById(R.id.finish_button);
        assertTrue(finish.isShown());
        // Without a chosen region, the finish button shows but stays disabled.
        assertFalse(finish.isEnabled());
    }

    @Test
    public void aRegionChosenWhileTheServerIsAwayIsTakenFromTheSavedConfiguration() throws Exception {
        MainActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        next(screen, 2);
        server.stop(0);
        // Cleared so that stop does not stop the server a second time.
        server = null;

        chooseRegion(activity, "South Hills");
        assertNull(dialogWindow(activity));
        assertEquals("South Hills", ((TextView) screen.findViewById(R.id.tv_title_card)).getText().toString());
        next(screen, 4);
        // The region taken while the server is away still enables the finish button.
        assertTrue(screen.findViewById(R.id.finish_button).isEnabled());
    }
}
