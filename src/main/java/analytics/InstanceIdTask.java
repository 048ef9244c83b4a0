/*
 * Runs one of two unrelated jobs chosen by the constructor. Mode 0 fetches the app instance id
 * into a shared AtomicReference while holding that reference's monitor. It checks analytics
 * storage consent, asks the service, and stores a non-null id in the identity store and
 * preferences. In every case it finally calls notify on the reference. Mode 1 builds an Mh from a
 * context and an optional ad config, then calls b with an ad load callback. The three Object
 * fields hold different types in each mode, so each branch casts them to match.
 */
package analytics;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Mh;

import java.util.concurrent.atomic.AtomicReference;

import adcallbacks.AdLoadCallback;
import adsclient.AdConfig;
import adslots.AdSlotWrapper;
import preconditions.ParcelGuard;

public final class InstanceIdTask implements Runnable {
    /**
     * 0 selects the instance id fetch; any nonzero value takes the ad path.
     */
    public final int mode;
    public final Object source;
    public final Object target;
    public final Object owner;

    public InstanceIdTask(MeasurementServiceClient client, AtomicReference atomicReference, AppInstanceRequest request) {
        this.mode = 0;
        this.target = atomicReference;
        this.source = request;
        this.owner = client;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        if (mode != 0) {
            AdSlotWrapper wrapper = (AdSlotWrapper) this.source;
            // A null wrapper passes a null config.
            AdConfig config = wrapper == null ? null : wrapper.config;
            Context context = (Context) this.target;
            new Mh(context, config).b((AdLoadCallback) this.owner);
            return;
        }
        AtomicReference atomicReference = (AtomicReference) this.target;
        // The monitor must be held here because notify in the finally block throws
        // IllegalMonitorStateException otherwise.
        synchronized (atomicReference) {
            try {
                if (((MeasurementServiceClient) this.owner).prefs().consentSettings().isGranted(ConsentTypes.ConsentType.ANALYTICS_STORAGE)) {
                    IMeasurementService service = ((MeasurementServiceClient) this.owner).service;
                    // Returning inside the try still runs finally, so the notify happens with the
                    // reference left unchanged.
                    if (service == null) {
                        ((MeasurementServiceClient) this.owner).logger().error.log("Failed to get app instance id");
                        return;
                    }
                    ParcelGuard.checkNotNull((AppInstanceRequest) this.source);
                    ((AtomicReference) this.target).set(service.getAppInstanceId((AppInstanceRequest) this.source));
                    String appInstanceId = (String) ((AtomicReference) this.target).get();
                    if (appInstanceId != null) {
                        ((MeasurementServiceClient) this.owner).identityStore().setAppInstanceId(appInstanceId);
                        ((MeasurementServiceClient) this.owner).prefs().appInstanceId.set(appInstanceId);
                    }
                    ((MeasurementServiceClient) this.owner).recordServiceActivity();
                    // Denied consent falls through to the code below, which clears the id
                    // everywhere and sets the reference to null.
                    return;
                }
                ((MeasurementServiceClient) this.owner).logger().debug.log("Analytics storage consent denied; will not get app instance id");
                ((MeasurementServiceClient) this.owner).identityStore().setAppInstanceId(null);
                ((MeasurementServiceClient) this.owner).prefs().appInstanceId.set(null);
                ((AtomicReference) this.target).set(null);
            } catch (RemoteException e) {
                ((MeasurementServiceClient) this.owner).logger().error.logWithArg("Failed to get app instance id", e);
            } finally {
                // Wakes the thread waiting on the reference.
                atomicReference.notify();
            }
        }
    }

    /**
     * Context goes into target, wrapper into source and callback into owner, matching the casts in
     * the mode 1 branch.
     */
    public InstanceIdTask(Context context, AdSlotWrapper wrapper, AdLoadCallback adLoadCallback) {
        this.mode = 1;
        this.target = context;
        this.source = wrapper;
        this.owner = adLoadCallback;
    }
}
