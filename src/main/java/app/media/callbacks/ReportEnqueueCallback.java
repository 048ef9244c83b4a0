/*
 * Adapts one stored target to two callback interfaces. Kind 0 in b sends a timeline change, and
 * any other kind sends a session state value. The o method reports whether a crash report was
 * enqueued and deletes its file once it has been.
 */
package app.media.callbacks;

import E0.H_2;
import E0.O_2;

import android.util.Log;

import h6.J_2;

import java.io.File;

public final class ReportEnqueueCallback implements H0.m_2.a_2, I4.a_2 {

    public final int kind;

    public final Object target;

    public ReportEnqueueCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 expects the target to be an O_2 timeline and always reports it with
                // reason 1.
                listener.X0((O_2) this.target, 1);
                break;
            default:
                listener.P0(((androidx.media3.session.p_2.d_2) this.target).a.i);
                break;
        }
    }

    @Override // I4.a_2
    public final Object o(I4.g_2 task) {
        J_2 reporter = (J_2) this.target;
        reporter.getClass();
        boolean enqueued = true;
        if (task.l()) {
            h6.y_2 report = (h6.y_2) task.h();
            e6.f_2 logger = e6.f_2.a;
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
            File file = report.b();
            // A file that cannot be deleted is only logged; the result still stays true because
            // the enqueue itself succeeded.
            if (!file.delete()) {
                logger.d("Crashlytics could not delete report file: " + ((Object) file.getPath()), null);
            } else {
                logger.b("Deleted report file: " + ((Object) file.getPath()));
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.g());
            // On failure the report file is left in place and false is returned.
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }
}
