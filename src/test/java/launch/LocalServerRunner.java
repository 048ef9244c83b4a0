package launch;

import java.io.IOException;
import java.net.ServerSocket;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner with the app's server setting (system property app.server) pointed at a free
 * port of this machine before the application is created; the test starts the stubs/ server there
 * when it wants it up. A given -Dapp.server stays.
 */
public class LocalServerRunner extends RobolectricTestRunner {

    public LocalServerRunner(Class<?> testClass) throws InitializationError, IOException {
        super(testClass);
        if (System.getProperty("app.server") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("app.server", "http://127.0.0.1:" + socket.getLocalPort());
            }
        }
    }

    /** The port of the app's server setting. */
    public static int port() {
        String server = System.getProperty("app.server");
        return Integer.parseInt(server.substring(server.lastIndexOf(':') + 1).replace("/", ""));
    }
}
