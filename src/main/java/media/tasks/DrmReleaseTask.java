/*
 * Runnable that carries out one of three deferred jobs, chosen by kind. Kind 0 reads a window
 * index and media period id and passes them to G on the second object. Kind 1 has an event
 * dispatcher dispatch both halves of an event pair. Any other kind removes an operation from the
 * controller's collections b and c.
 */
package media.tasks;

import intrinsics.Intrinsics;

import events.EventDispatcher;
import events.EventPair;

import androidx.fragment.app.o_2;
import androidx.media3.exoplayer.source.i_2;

public final class DrmReleaseTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, kind, second, the same as in DrmOperationTask.
     */
    public DrmReleaseTask(Object obj, int i, Object obj2) {
        this.first = obj;
        this.kind = i;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.media3.exoplayer.drm.b_2.a_2 dispatcher = (androidx.media3.exoplayer.drm.b_2.a_2) this.first;
                int windowIndex = dispatcher.a;
                i_2.b_2 mediaPeriodId = dispatcher.b;
                ((androidx.media3.exoplayer.drm.b_2) this.second).G(windowIndex, mediaPeriodId);
                return;
            case 1:
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                eventDispatcher.getClass();
                EventPair eventPair = (EventPair) this.second;
                eventDispatcher.dispatch(eventPair.first, eventPair.second);
                return;
            default:
                o_2 controller = (o_2) this.first;
                Intrinsics.checkNotNullParameter("this$0", controller);
                o_2.a_2 operation = (o_2.a_2) this.second;
                Intrinsics.checkNotNullParameter("$operation", operation);
                // Once removed from b, the operation fails the membership check in
                // DrmOperationTask, so its final state is no longer applied.
                controller.b.remove(operation);
                controller.c.remove(operation);
                return;
        }
    }
}
