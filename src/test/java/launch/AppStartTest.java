package launch;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.sun.net.httpserver.HttpServer;
import java.util.List;
import nl.selsaren.pinchplayer3.service.MediaService;
import nl.selsaren.pubble.MainActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import stubserver.StubServer;

// The app's start: the application builds its object graph, MainActivity shows the bootstrap screen,
// which loads the server's configuration (it stops at its error unless the configuration names a bottom
// menu) and then hands over to the first screen, onboarding on a first run; without the server it shows
// its error, also once turned, and tries again when asked.
@RunWith(LocalServerRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {
    private HttpServer server;
    private ServiceController<MediaService> mediaService;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        AppLauncher.stopApp(mediaService);
    }

    @Test
    public void bootstrapLoadsTheServersConfigurationAndOpensTheFirstScreen() throws Exception {
        mediaService = AppLauncher.hostServices();
        server = StubServer.start(LocalServerRunner.port());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.settle(4);

        List<String> texts = AppLauncher.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Welcome"));
    }

    @Test
    public void bootstrapShowsItsErrorWithoutTheServerAndGoesOnWhenItIsBack() throws Exception {
        mediaService = AppLauncher.hostServices();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppLauncher.settle(3);
        View screen = controller.get().getWindow().getDecorView();
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Try again"));

        // Turned, the screen still shows the error and its button.
        screen = controller.recreate().get().getWindow().getDecorView();
        AppLauncher.settle(3);
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Try again"));

        server = StubServer.start(LocalServerRunner.port());
        AppLauncher.clickText(screen, "Try again");
        AppLauncher.settle(3);
        assertTrue(AppLauncher.visibleTexts(screen).toString(), AppLauncher.visibleTexts(screen).contains("Welcome"));
    }
}
