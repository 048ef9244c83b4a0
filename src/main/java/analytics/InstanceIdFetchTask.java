/*
 * Fetches the app instance id from the connected measurement service and delivers it to a
 * callback. Without analytics storage consent, it clears the id in both the identity store and
 * preferences instead of asking the service. When the service returns a non-null id, that id is
 * saved in both places, and service activity is recorded after any completed call.
 */
package analytics;

import android.os.RemoteException;

import preconditions.ParcelGuard;

public final class InstanceIdFetchTask implements Runnable {
    public final com.google.android.gms.internal.measurement.g0_2 callback;
    public final AppInstanceRequest request;

    public final MeasurementServiceClient owner;

    public InstanceIdFetchTask(MeasurementServiceClient client, AppInstanceRequest request, com.google.android.gms.internal.measurement.g0_2 callback) {
        this.request = request;
        this.callback = callback;
        this.owner = client;
    }

    @Override
    public final void run() {
        // Starts null, so consent denial, a missing service or a remote failure each leave null
        // for the callback.
        String appInstanceId = null;
        MeasurementServiceClient client = this.owner;
        com.google.android.gms.internal.measurement.g0_2 callback = this.callback;
        AppInstanceRequest request = this.request;
        try {
            if (!client.prefs().consentSettings().isGranted(ConsentTypes.ConsentType.ANALYTICS_STORAGE)) {
                client.logger().debug.log("Analytics storage consent denied; will not get app instance id");
                client.identityStore().setAppInstanceId((String) null);
                client.prefs().appInstanceId.set((String) null);
                return;
            }
            IMeasurementService service = client.service;
            // A null service means there is no connection: nothing is fetched and no activity is
            // recorded.
            if (service == null) {
                client.logger().error.log("Failed to get app instance id");
                return;
            }
            ParcelGuard.checkNotNull(request);
            appInstanceId = service.getAppInstanceId(request);
            // A null answer leaves the stored values untouched, unlike the consent-denied path,
            // which clears them.
            if (appInstanceId != null) {
                client.identityStore().setAppInstanceId(appInstanceId);
                client.prefs().appInstanceId.set(appInstanceId);
            }
            client.recordServiceActivity();
        } catch (RemoteException e) {
            // The failure is logged and not rethrown; recordServiceActivity is skipped on this
            // path.
            client.logger().error.logWithArg("Failed to get app instance id", e);
        } finally {
            // The id, or null when it could not be fetched, is always handed to the callback.
            client.callbacks().sendString(appInstanceId, callback);
        }
    }
}
