/*
 * Bundles several unrelated jobs in one Runnable, chosen by kind, with arg1 and arg2 cast to
 * whatever that kind expects; a mismatched pair fails with ClassCastException when run. Kind 0
 * fetches a script and reports back through a ViewUpdateRunnable posted to the builder's Handler.
 * The other kinds complete or cancel work, forward media-session calls, or run a task under chosen
 * thread settings on the current thread.
 */
package app.dispatch;

import A0.w_2;

import F5.p_2;

import G6.F_2;

import H0.n_2;

import H1.m3_2;

import I4.h_2;

import K7.l_2;

import L7.k;

import ads2.AdHttpClient;

import c6.a_2;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;

import androidx.media3.session.x_2;
import androidx.media3.session.y_2;

import java.net.URL;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable(Object obj, int kind, Object arg) {
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScriptUrlBuilder builder = (ScriptUrlBuilder) this.arg1;
                k.f("this$0", builder);
                Handler handler = (Handler) builder.handler;
                l_2 function1 = (l_2) this.arg2;
                k.f("$callback", function1);
                // Downloads the text at buildScriptUrl and posts it as a kind 0
                // ViewUpdateRunnable, or posts the value x7.l_2.a makes from the exception, so the
                // callback gets one result on the Handler's thread.
                try {
                    AdHttpClient client = (AdHttpClient) builder.cache;
                    URL url = builder.buildScriptUrl();
                    client.getClass();
                    final String script = AdHttpClient.get(url);
                    handler.post(new ViewUpdateRunnable(function1, 0, script));
                    return;
                }
                catch(Exception e) {
                    x7.k.a_2 failure = x7.l_2.a(e);
                    handler.post(new ViewUpdateRunnable(function1, 0, failure));
                    return;
                }
            case 1:
                h_2 completion = (h_2)this.arg2;
                F_2 source = (F_2)this.arg1;
                source.getClass();
                try {
                    // The result of source.a() goes to completion.b. An exception thrown by a() or
                    // by b() itself is passed to completion.a.
                    completion.b(source.a());
                }
                catch(Exception exception) {
                    completion.a(exception);
                }
                break;
            case 2:
                F5.a_2 future = (p_2)this.arg1;
                List list = (List)this.arg2;
                // Nothing is cancelled unless future.a holds an F5.a_2.b_2 instance; then each
                // non-null list entry is cancelled without interrupting it.
                if(!(future.a instanceof F5.a_2.b_2)) {
                    return;
                }
                for(int i = 0; i < list.size(); ++i) {
                    if(list.get(i) != null) {
                        F5.l_2 dependent = (F5.l_2)list.get(i);
                        dependent.cancel(false);
                    }
                }
                break;
            case 3:
                y_2 session = (y_2)this.arg1;
                m3_2 receiver = (m3_2)this.arg2;
                session.y(null, receiver);
                break;
            case 4:
                y_2 sessionImpl = (y_2)this.arg1;
                x_2.e_2 controller = sessionImpl.g();
                Intent intent = (Intent)this.arg2;
                // When g() returns null, a controller info is built from the intent component's
                // package name. It falls back to the MediaSessionService class name when the
                // intent has no component.
                if(controller == null) {
                    ComponentName component = intent.getComponent();
                    String packageName = component == null ? "androidx.media3.session.MediaSessionService" : component.getPackageName();
                    controller = new x_2.e_2(new w_2.b_2(packageName, -1, -1), 1003001300, 3, false, null, Bundle.EMPTY);
                }
                if(!sessionImpl.s(controller, intent)) {
                    n_2.b("MSessionService", "Ignored unrecognized media button intent.");
                }
                break;
            default: {
                a_2 config = (a_2)this.arg1;
                int priority = config.c;
                // Priority and StrictMode policy are applied to the executing thread before arg2
                // runs, so the task runs under them. A null policy leaves the thread's current
                // policy in place.
                android.os.Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy policy = config.d;
                if(policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable)this.arg2).run();
            }
        }
    }
}
