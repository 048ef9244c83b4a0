/*
 * Builds HttpURLConnection objects for https URIs only. Each call checks the URI for null and for
 * the https scheme, turns it into a java.net.URL, opens it, and passes the connection through
 * Firebase Performance instrumentation. It then sets fixed timeouts and turns off redirect
 * following. The shared instance and both timeouts are set once, when the class loads.
 */
package app.network.https;

import com.google.android.gms.common.internal.Preconditions;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

public final class HttpsConnectionFactory implements ConnectionFactory {

    /**
     * Holds no per-call state, so one shared instance serves every caller.
     */
    public static final HttpsConnectionFactory instance = new HttpsConnectionFactory();

    public static final int connectTimeoutMillis, readTimeoutMillis;

    static {
        // 15 seconds becomes 15000 ms for connecting and 10 seconds becomes 10000 ms for reading;
        // both fit in an int with room to spare.
        connectTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(15L);
        readTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(10L);
    }

    @Override
    public final HttpURLConnection openHttpsConnection(Uri url) throws IOException {
        Preconditions.checkNotNull(url, "url must not be null");
        // The scheme is compared case-sensitively, so a URI whose scheme is written "HTTPS" is
        // rejected with IllegalArgumentException.
        Preconditions.checkArgument("https".equals(url.getScheme()), "only https connections are permitted");
        URL url2 = new URL(url.toString());
        URLConnection openConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url2.openConnection());
        // Casting to HttpURLConnection holds for the http-family URLs that the scheme check lets
        // through.
        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
        httpURLConnection.setConnectTimeout(connectTimeoutMillis);
        httpURLConnection.setReadTimeout(readTimeoutMillis);
        // With redirects off, a 3xx response is returned to the caller as is rather than being
        // followed.
        httpURLConnection.setInstanceFollowRedirects(false);
        return httpURLConnection;
    }
}
