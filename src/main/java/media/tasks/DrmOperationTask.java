/*
 * Runnable that carries out one of two deferred jobs, chosen by kind. Kind 0 reads a window index
 * and media period id from the first object and passes them to B on the second. Any other kind
 * applies an operation's final state to its fragment's view.
 */
package media.tasks;

import intrinsics.Intrinsics;

import android.view.View;

import androidx.fragment.app.o_2;
import androidx.media3.exoplayer.source.i_2;

public final class DrmOperationTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DrmOperationTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.media3.exoplayer.drm.b_2.a_2 dispatcher = (androidx.media3.exoplayer.drm.b_2.a_2) this.first;
                int windowIndex = dispatcher.a;
                i_2.b_2 mediaPeriodId = dispatcher.b;
                ((androidx.media3.exoplayer.drm.b_2) this.second).B(windowIndex, mediaPeriodId);
                return;
            default:
                o_2 controller = (o_2) this.first;
                Intrinsics.checkNotNullParameter("this$0", controller);
                o_2.b_2 operation = (o_2.a_2) this.second;
                Intrinsics.checkNotNullParameter("$operation", operation);
                // The view is touched only while the controller's collection b still holds the
                // operation; if it was removed before this task ran, nothing happens.
                if (controller.b.contains(operation)) {
                    o_2.b_2.b_3 finalState = operation.a;
                    View view = operation.c.e0;
                    Intrinsics.checkNotNullExpressionValue("operation.fragment.mView", view);
                    finalState.i(view);
                    return;
                }
                return;
        }
    }
}
