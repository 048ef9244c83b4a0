/*
 * Forwards each MediaDrm event to a handler owned by the session holder's enclosing manager. The
 * message uses the event code as its what and the session id as its object, so handling runs on
 * that handler's thread.
 */
package media.tasks;

import android.media.MediaDrm;
import android.os.Handler;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.g_2;
import androidx.media3.exoplayer.drm.h_2;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final h_2 manager;
    public final g_2.b_2 sessionHolder;

    public DrmEventForwarder(h_2 manager, DefaultDrmSessionManager.a_2 sessionHolder) {
        this.manager = manager;
        this.sessionHolder = sessionHolder;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        // The getClass calls act only as null checks and throw if the manager or handler is null.
        this.manager.getClass();
        // Hands the event over to the session manager's handler
        Handler handler = ((DefaultDrmSessionManager.a_2) this.sessionHolder).this$0.y;
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
