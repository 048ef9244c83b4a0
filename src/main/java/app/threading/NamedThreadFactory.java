/*
 * Thread factory that gives every new thread the same fixed name and the daemon flag passed at
 * construction.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;

    public NamedThreadFactory(final String name, final boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable target) {
        final String name = this.name;
        final Thread thread = new Thread(target, name);
        // Daemon threads do not keep the JVM alive, so with a true flag the process can exit while
        // tasks are still running.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
