package launch;

import app.playback.PlayerComponents;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.session.MediaSessionService;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import nl.selsaren.pinchplayer3.service.MediaService;
import nl.selsaren.pubble.MainActivity;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stubserver.StubServer;

/**
 * Starts the app as a device would (the host creates the manifest's application, runs its media
 * service for the binding the app makes at start, then starts the launcher activity), with the
 * stubs/ server on this machine; lets it reach its first screen, saves a screenshot to
 * target/screenshot.png and prints the texts on screen. Run it with
 * mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(LocalServerRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        hostServices();
        StubServer.start(LocalServerRunner.port());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(Long.getLong("launch.seconds", 8));

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        for (String text : visibleTexts(screen)) {
            System.out.println(text);
        }
    }

    /** An error on one of the app's background threads is printed, as a device's log would show it. */
    public static void reportBackgroundErrors() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.out.println("App error on " + thread.getName() + ": " + error);
        });
    }

    /**
     * The host's part for the app's media session, which the app binds to while it starts: the
     * binding gets the media service's binder, the service created as the system does on a device. The
     * app's background errors are printed from then on.
     */
    public static ServiceController<MediaService> hostServices() {
        reportBackgroundErrors();
        Intent intent = new Intent(MediaSessionService.SERVICE_INTERFACE);
        ServiceHost host = new ServiceHost();
        ShadowInstrumentation instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        ReflectionHelpers.callInstanceMethod(instrumentation, "setComponentNameAndServiceForBindService",
                ClassParameter.from(ComponentName.class, new ComponentName("nl.selsaren.pubble", MediaService.class.getName())),
                ClassParameter.from(IBinder.class, host));
        RuntimeEnvironment.getApplication();
        host.intent = intent;
        host.service = Robolectric.buildService(MediaService.class, intent);
        return host.service.create();
    }

    /**
     * What a new process would start without: the media service's session, the reader's Koin, the
     * one player of the process, its start-up initializers and WorkManager.
     */
    public static void stopApp(ServiceController<MediaService> mediaService) {
        mediaService.destroy();
        GlobalContext.INSTANCE.stopKoin();
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        PlayerComponents.Companion.setInstance(null);
    }

    /** The media service's binder as the system hands it on: the service's own, once it is created. */
    static final class ServiceHost extends Binder {
        ServiceController<MediaService> service;
        Intent intent;
        IBinder binder;

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            if (binder == null) {
                binder = service.get().onBind(intent);
            }
            return binder.queryLocalInterface(descriptor);
        }
    }

    /** Runs the main looper while the app's background work answers, for the given seconds. */
    public static void settle(long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Settles the app until the condition holds, for at most the given seconds. */
    public static void settleUntil(long seconds, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(1);
        }
    }

    /** The texts of the shown text views under view, in drawing order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps each shown text view under view whose text is text. */
    public static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickText(group.getChildAt(i), text);
            }
        }
    }
}
