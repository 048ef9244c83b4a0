/*
 * Runs one of two deferred actions chosen by the variant. Variant 0 invokes a stored Kotlin
 * callback. Any other variant releases the connection held by an o_2 instance and clears its c.b
 * collection.
 */
package ui.tasks;

import androidx.media3.session.o_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredTask implements Runnable {
    public final int variant;
    public final Object target;

    public DeferredTask(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                Function0 callback = (Function0) this.target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            default:
                o_2 controller = (o_2) this.target;
                o_2.d_2 connection = controller.l;
                // Unbinds only when a connection is stored, then nulls field l so a later run
                // skips the unbind; c.b is cleared in both cases.
                if (connection != null) {
                    controller.d.unbindService(connection);
                    controller.l = null;
                }
                controller.c.b.clear();
                return;
        }
    }
}
