/*
 * Forwards each reported error to Timber.log, using the key as log priority.
 */
package app.di2;

import reader.data.ErrorHandler;
import timber.log.Timber;

public final class LogAdapter implements ErrorHandler {

    @Override
    public final void onError(int key, String message, Throwable throwable) {
        Timber.log(key, throwable, message);
    }
}
