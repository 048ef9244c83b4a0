/*
 * Runnable that reads the window index and media period id from the stored event, then calls K on
 * the manager with them and the stored state.
 */
package media.tasks;

import androidx.media3.exoplayer.source.i_2;

public final class DrmSessionRestoreTask implements Runnable {
    public final androidx.media3.exoplayer.drm.b_2.a_2 event;
    public final androidx.media3.exoplayer.drm.b_2 manager;
    public final int state;

    public DrmSessionRestoreTask(androidx.media3.exoplayer.drm.b_2.a_2 event, androidx.media3.exoplayer.drm.b_2 manager, int state) {
        this.event = event;
        this.manager = manager;
        this.state = state;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.drm.b_2.a_2 event = this.event;
        int windowIndex = event.a;
        i_2.b_2 mediaPeriodId = event.b;
        androidx.media3.exoplayer.drm.b_2 manager = this.manager;
        // getClass acts as a null check, so a null manager throws here before the call.
        manager.getClass();
        manager.K(windowIndex, mediaPeriodId, this.state);
    }
}
