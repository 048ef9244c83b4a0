/*
 * Runs a consent check for an activity when invoked as a no-argument function, and reports the
 * result through one ConsentInfoCallback: a null FormError reaches the success function, a
 * non-null one reaches the failure handler. When privacyOptionsRequired is true it posts a
 * listener to K_2.a or shows a stored form, and may queue a retry load. When false it either skips
 * the form or builds the form's providers and loads it. Every path returns Unit.INSTANCE,
 * including the early return after a retry is queued.
 */
package app.consent2;

import E4.K3_2;
import E4.M3_2;
import E4.e3_2;
import E4.v1_2;

import H3.M_2;

import app.di.ActionHandler;
import app.di.CmpFinishedCallback;

import android.util.Log;

import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.hk;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.z30;
import com.google.android.gms.internal.consent_sdk.zzg;

import x4.K_2;
import x4.b0_2;
import x4.c0_2;
import x4.e0_2;
import x4.h0;
import x4.m_2;
import x4.p_2;
import x4.q_2;
import x4.t_2;
import x4.y_2;

import x7.Unit;

import K7.Function0;
import K7.Function1;

import L7.Intrinsics;

public final class ConsentFormLauncher implements Function0 {
    public final boolean privacyOptionsRequired;
    public final e.j_2 activity;
    /**
     * Typed as Function0 and Function1, but the constructor only accepts a CmpFinishedCallback and
     * an ActionHandler, so the casts back to those types in invoke succeed.
     */
    public final Function0 onSuccess;
    public final Function1 onUpdateFailed;

    public ConsentFormLauncher(boolean privacyOptionsRequired, e.j_2 activity, CmpFinishedCallback cmpFinishedCallback, ActionHandler actionHandler) {
        this.privacyOptionsRequired = privacyOptionsRequired;
        this.activity = activity;
        this.onSuccess = cmpFinishedCallback;
        this.onUpdateFailed = actionHandler;
    }

    @Override
    public final Object invoke() {
        e.j_2 activity = this.activity;
        Intrinsics.f("$activity", activity);
        Function1 onUpdateFailed = this.onUpdateFailed;
        Intrinsics.f("$onUpdateFailed", onUpdateFailed);
        // Both branches share this callback, so success and failure are handled the same way
        // whichever path runs.
        ConsentInfoCallback consentInfoCallback = new ConsentInfoCallback((CmpFinishedCallback) this.onSuccess, (ActionHandler) onUpdateFailed);
        boolean privacyOptionsRequired = this.privacyOptionsRequired;
        // fallback (1) is the status used when consentInformation.b() is false. On the other path
        // it is the non-zero result when the consent status is 1 or 3.
        int fallback = 1;
        if (privacyOptionsRequired) {
            ConsentInfoListener consentInfoListener = new ConsentInfoListener(consentInfoCallback);
            p_2 formManager = x4.a_2.a(activity).c();
            formManager.getClass();
            K_2.a();
            e0_2 consentInformation = x4.a_2.a(activity).b();
            // With no consent information object, the listener is posted through g7_2 and nothing
            // else runs on this path.
            if (consentInformation == null) {
                K_2.a.post(new g7_2(3, consentInfoListener));
            } else if (consentInformation.c.c.get() != null || (!consentInformation.b() ? 1
                    : N0.f_2.a(consentInformation.a.b.getString("privacy_options_requirement_status", "UNKNOWN"))) == 2) {
                // Reached when consentInformation.c.c holds a value or the mapped privacy status
                // is 2. The status is computed again here, and is 1 when b() is false: 2 posts the
                // listener through H3.a_2, and any other value tries the form stored in
                // formManager.d.
                if ((consentInformation.b() ? N0.f_2.a(consentInformation.a.b.getString("privacy_options_requirement_status", "UNKNOWN")) : fallback) == 2) {
                    K_2.a.post(new H3.a_2(8, consentInfoListener));
                } else {
                    y5.a_2 consentForm = (y5.a_2) formManager.d.get();
                    // An empty form slot posts the listener through w_2 instead of showing
                    // anything.
                    if (consentForm == null) {
                        K_2.a.post(new w_2(2, consentInfoListener));
                    } else {
                        // The form receives the listener for its dismissal, and only then is e3_2
                        // queued on formManager.b.
                        consentForm.a(activity, consentInfoListener);
                        e3_2 formTask = new e3_2(2, formManager);
                        formManager.b.execute(formTask);
                    }
                }
            } else {
                // The listener is posted through sl before any retry is considered, whether or not
                // a retry follows.
                K_2.a.post(new sl(4, consentInfoListener));
                if (consentInformation.b()) {
                    boolean retryInProgress;
                    synchronized (consentInformation.e) {
                        retryInProgress = consentInformation.g;
                    }
                    // A retry starts only when b() is true and g, read under the lock on e, is
                    // false. consentInformation.a(true) is called before the load is queued.
                    if (!retryInProgress) {
                        consentInformation.a(true);
                        y5.d_2 parameters = consentInformation.h;
                        M_2 retryListener = new M_2(consentInformation);
                        La.c_2 retryErrorListener = new La.c_2(consentInformation);
                        h0 consentLoader = consentInformation.b;
                        consentLoader.getClass();
                        // The retry runs on consentLoader.c with the activity, the stored
                        // parameters h, and M_2 and La.c_2 listeners bound to consentInformation.
                        z30 retryTask = new z30(consentLoader, activity, parameters, retryListener, retryErrorListener, 1);
                        consentLoader.c.execute(retryTask);
                        // Returning here skips the warning below, so it is logged only when no
                        // retry was queued.
                        return Unit.INSTANCE;
                    }
                }
                Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.b() + ", retryRequestIsInProgress=" + consentInformation.c());
            }
        } else {
            ConsentInfoRetryListener consentInfoRetryListener = new ConsentInfoRetryListener(consentInfoCallback);
            e0_2 consentInformation = x4.a_2.a(activity).b();
            int consentStatus;
            // Without b() the status counts as 0, which leads to loading a form.
            if (!consentInformation.b()) {
                consentStatus = 0;
            } else {
                consentStatus = consentInformation.a.b.getInt("consent_status", 0);
            }
            // Example: a status of 3 makes the expression equal fallback (1), so the retry
            // listener is called at once with null, which the shared callback treats as success
            // and no form is loaded.
            if ((consentStatus != 1 && consentStatus != 3 ? 0 : fallback) != 0) {
                consentInfoRetryListener.a(null);
            } else {
                p_2 formManager = x4.a_2.a(activity).c();
                K_2.a();
                hk formRequest = new hk();
                formRequest.a = activity;
                formRequest.b = consentInfoRetryListener;
                M3.f_2 loadCallback = new M3.f_2(consentInfoRetryListener);
                formManager.getClass();
                K_2.a();
                // With no form config stored, loadCallback receives an error built with code 3
                // instead of a form.
                q_2 formConfig = (q_2) formManager.c.get();
                if (formConfig == null) {
                    loadCallback.b(new zzg(3, "No available form can be built.").a());
                } else {
                    // Builds the form's provider graph, then loads and shows the form
                    x4.f_2 componentHolder = (x4.f_2) formManager.a.a_6();
                    componentHolder.getClass();
                    x4.e_2 component = componentHolder.a;
                    M3_2 sharedFactory = component.c;
                    // cachedProvider wraps v1_2 over the component's c factory through b0_2.b. The
                    // presenter, loader and form providers below all share it.
                    b0_2 cachedProvider = b0_2.b(new v1_2(7, sharedFactory));
                    M3_2 formConfigFactory = new M3_2(formConfig);
                    // delegateFactory starts empty so presenterFactory can hold it before
                    // formProvider exists; it is filled once formProvider is built.
                    K3_2 delegateFactory = new K3_2();
                    M3_2 contextFactory;
                    b0_2 dependencyProvider;
                    y_2 presenterFactory = new y_2(contextFactory = component.c, cachedProvider, component.g, component.h, delegateFactory, dependencyProvider = component.d);
                    t_2 loaderFactory = new t_2(cachedProvider, presenterFactory);
                    b0_2 formProvider = b0_2.b(new x4.n_2(contextFactory, component.e, cachedProvider, dependencyProvider, formConfigFactory, loaderFactory));
                    // The delegate can be set only once; a second assignment throws
                    // IllegalStateException.
                    if ((c0_2) delegateFactory.b != null) {
                        throw new IllegalStateException();
                    }
                    delegateFactory.b = formProvider;
                    ((m_2) delegateFactory.a_6()).b(formRequest, loadCallback);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
