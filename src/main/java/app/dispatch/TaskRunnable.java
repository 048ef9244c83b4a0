/*
 * Performs one of five follow-up actions selected by kind, on whatever thread runs it.
 * AdRequestTask posts kind 0 to hand its response or failure value, wrapped in a new x7.k, to the
 * callback's b.
 */
package app.dispatch;

import F5.p_2;

import K7.l_2;

import L7.k;

import M0.h0;

import android.util.Pair;

import androidx.media3.exoplayer.source.i_2;
import androidx.media3.session.x_2;
import androidx.media3.session.y_2;

import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    /**
     * This constructor always produces kind 2, which simply runs r.
     */
    public TaskRunnable(y_2 callback, x_2.e_2 peer, Runnable r) {
        this.kind = 2;
        this.arg1 = callback;
        this.arg2 = r;
    }

    public TaskRunnable(Object object, int arg1, Object obj) {
        this.kind = arg1;
        this.arg1 = object;
        this.arg2 = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l_2 function1 = (l_2) this.arg1;
                k.f("$callback", function1);
                function1.b(new x7.k<>(this.arg2));
                break;
            case 1:
                F5.a_2 future = (p_2) this.arg1;
                Future dependent = (F5.l_2) this.arg2;
                // The dependent is cancelled without interruption only when future.a is an
                // F5.a_2.b_2; otherwise nothing happens.
                if (future.a instanceof F5.a_2.b_2) {
                    dependent.cancel(false);
                    break;
                }
                break;
            case 2:
                y_2 session = (y_2) this.arg1;
                // getClass throws NullPointerException for a null session before arg2 runs.
                session.getClass();
                ((Runnable) this.arg2).run();
                break;
            case 3:
                androidx.media3.exoplayer.drm.b_2 drmListener = ((h0.a_2) this.arg1).this$0.h;
                // The pair's first element, an Integer, and its second element, an i_2.b_2, are
                // passed to G as its two arguments in that order.
                Pair<Integer, i_2.b_2> pair = (Pair) this.arg2;
                drmListener.G((Integer) pair.first, (i_2.b_2) pair.second);
                break;
            default:
                z2.c_2 service = (z2.c_2) this.arg1;
                k.f("this$0", service);
                y2.x_2 token = (y2.x_2) this.arg2;
                k.f("$token", token);
                service.b.b(token, 3);
                break;
        }
    }
}
