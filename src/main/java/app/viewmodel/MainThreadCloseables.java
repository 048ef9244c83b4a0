/*
 * Collects disposables and disposes every one of them in clear, which throws unless it runs on the
 * main thread.
 */
package app.viewmodel;

import analytics.ObjectUtils;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import retained.Closeable2;

import listener.Disposable;

public final class MainThreadCloseables implements Closeable2 {

    public final HashSet closeables = new HashSet();

    public final void clear() {
        // The main thread is looked up once and cached in the static ObjectUtils.mainThread field,
        // which is shared with any other code reading it.
        if (ObjectUtils.mainThread == null) {
            ObjectUtils.mainThread = Looper.getMainLooper().getThread();
        }
        Thread currentThread = Thread.currentThread();
        if (currentThread != ObjectUtils.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        } else {
            Iterator iterator = closeables.iterator();
            while (iterator.hasNext()) {
                ((Disposable) iterator.next()).dispose();
            }
        }
    }
}
