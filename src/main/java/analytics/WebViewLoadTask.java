/*
 * Runs one of four jobs chosen by mode. Mode 0 checks it is on the controller's worker thread and,
 * only on API 30 or later, queues trigger records newer than their stored timestamps, then flushes
 * them. Mode 1 creates a JavaScript engine web view, wires its load and reload handlers, loads the
 * configured script or HTML, and posts a delayed sf callback to the UI handler; if creation
 * throws, it reports the error and fails the result. Mode 2 passes a value from a jM to A60.b, and
 * any other mode logs and schedules a WorkSpec. The owner and payload fields change type with the
 * mode.
 */
package analytics;

import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.A60;
import com.google.android.gms.internal.ads.Af;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.G6_2;
import com.google.android.gms.internal.ads.Ya_2;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.jM;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.sf;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.z60;
import com.google.android.gms.internal.ads.zf;

import java.util.ArrayList;
import java.util.List;

import adsclient.FlagsHolder;
import adsglobals.SdkGlobals;
import adsutil.MainThreadHandlers;
import adsutil.SdkLog;
import worklog.WorkLogger;
import workmodel.WorkSpec;
import workscheduling.DelayedWorkScheduler;

public final class WebViewLoadTask implements Runnable {
    /**
     * 0 selects trigger records, 1 engine loading, 2 the A60 call; any other value takes the
     * work-scheduling path.
     */
    public final int mode;
    public Object owner;
    public Object payload;

    /**
     * Leaves owner and payload null; both must be assigned before run.
     */
    public WebViewLoadTask() {
        this.mode = 0;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    WorkSpec workSpec = (WorkSpec) this.owner;
                    WorkLogger.get().log(DelayedWorkScheduler.TAG, "Scheduling work " + workSpec.id);
                    ((DelayedWorkScheduler) this.payload).scheduler.schedule(workSpec);
                    return;
                }
                A60.b(((z60) this.payload).a, ((jM) this.owner).a());
                return;
            }
            zf result = (zf) this.payload;
            Af factory = (Af) this.owner;
            // These getClass calls only throw if the reference is null; their results are unused.
            factory.getClass();
            SdkGlobals.instance.clock.getClass();
            // Taken once, so the load listener, the /jsLoaded handler and the delayed callback all
            // measure from the same start.
            long currentTimeMillis = System.currentTimeMillis();
            // One list is shared by the pf listener and the delayed sf callback.
            ArrayList arrayList = new ArrayList();
            lf engine;
            try {
                SdkLog.debug("loadJavascriptEngine > Before createJavascriptEngine");
                engine = new lf(factory.b, factory.d);
                SdkLog.debug("loadJavascriptEngine > After createJavascriptEngine");
            } catch (Throwable error) {
                // On failure the result is completed with an exception, and the method stops
                // before any handler is registered.
                tk.e("Error creating webview.", error);
                SdkGlobals.instance.exceptionReporter.report("SdkJavascriptFactory.loadJavascriptEngine", error);
                ((Ek) result.a).b(new Exception());
                return;
            }
            SdkLog.debug("loadJavascriptEngine > Before setting new engine loaded listener");
            engine.a.l0().h = new G6_2(new pf(currentTimeMillis, engine, result, factory, arrayList));
            SdkLog.debug("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
            engine.B("/jsLoaded", new qf(factory, currentTimeMillis, result, engine));
            // The holder is created before rf and filled after it, so the reload handler can reach
            // itself through the holder.
            ValueHolder holder = new ValueHolder();
            rf reloadHandler = new rf(factory, engine, holder);
            holder.value = reloadHandler;
            SdkLog.debug("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
            engine.B("/requestReload", reloadHandler);
            String str = factory.c;
            SdkLog.debug("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(str)));
            // Example: a path such as engine.js becomes a page whose only content is a script tag
            // with that src; a string starting with <html> is loaded as HTML directly, and
            // anything else goes through the HTML wrapper.
            if (str.endsWith(".js")) {
                SdkLog.debug("loadJavascriptEngine > Before newEngine.loadJavascript");
                SdkLog.debug("loadJavascript on adWebView from path: ".concat(str));
                lf.b(new jf(engine, "<!DOCTYPE html><html><head><script src=\"" + str + "\"></script></head><body></body></html>"));
                SdkLog.debug("loadJavascriptEngine > After newEngine.loadJavascript");
            } else if (str.startsWith("<html>")) {
                SdkLog.debug("loadJavascriptEngine > Before newEngine.loadHtml");
                SdkLog.debug("loadHtml on adWebView from html");
                lf.b(new if_(engine, 0, str));
                SdkLog.debug("loadJavascriptEngine > After newEngine.loadHtml");
            } else {
                SdkLog.debug("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                SdkLog.debug("loadHtmlWrapper on adWebView from path: ".concat(str));
                lf.b(new hf(0, engine, str));
                SdkLog.debug("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
            }
            SdkLog.debug("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
            // The delay, in milliseconds as postDelayed expects, is read from a flag stored as an
            // Integer.
            MainThreadHandlers.uiHandler.postDelayed(new sf(currentTimeMillis, engine, result, factory, arrayList), ((Integer) FlagsHolder.instance.flags.get(Ya_2.c)).intValue());
        } else {
            MeasurementController controller = (MeasurementController) this.owner;
            controller.checkOnWorkerThread();
            // Below API 30 the records are ignored and nothing is flushed.
            if (Build.VERSION.SDK_INT >= 30) {
                SparseArray timestamps = controller.prefs().triggerTimestamps();
                // The payload must be a List of TriggerRecord in this mode.
                for (TriggerRecord record : (List<TriggerRecord>) this.payload) {
                    // Skip records that are not newer than the stored timestamp.
                    if (timestamps.contains(record.key)) {
                        // Example: a stored 100 against a record of 100 skips it, while 101 queues
                        // it; keys with no stored time always queue.
                        if (((Long) timestamps.get(record.key)).longValue() >= record.timestamp) {
                            continue;
                        }
                    }
                    controller.pendingTriggers().add(record);
                }
                // Called once after the loop, even if no record was added.
                controller.flushPendingTriggers();
            }
        }
    }

    /**
     * The scheduler is stored as payload and the spec as owner, matching the casts in the mode 3
     * branch.
     */
    public WebViewLoadTask(DelayedWorkScheduler scheduler, WorkSpec workSpec) {
        this.mode = 3;
        this.payload = scheduler;
        this.owner = workSpec;
    }

    /**
     * Takes the mode directly, with owner and payload cast later according to that mode.
     */
    public WebViewLoadTask(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }
}
