/*
 * Runs one of two jobs chosen by the constructor. Mode 0 asks the connected measurement service to
 * reset data for an app instance request. It returns early, after logging, if no service is
 * connected, and logs a remote failure without rethrowing it. Mode 1 passes an event payload to
 * d0, reached through a field chain on a kJ.
 */
package analytics;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.kJ;

import adsclient.EventPayload;
import preconditions.ParcelGuard;

public final class ResetDataTask implements Runnable {
    public final int mode;
    public final Object argument;
    public final Object target;

    /**
     * The client is stored as argument and the request as target; run casts them back in that
     * order.
     */
    public ResetDataTask(MeasurementServiceClient client, AppInstanceRequest request) {
        this.mode = 0;
        this.target = request;
        this.argument = client;
    }

    @Override
    public final void run() {
        if (this.mode != 0) {
            ((kJ) this.target).e.d.d0((EventPayload) this.argument);
            return;
        }
        AppInstanceRequest request = (AppInstanceRequest) this.target;
        MeasurementServiceClient client = (MeasurementServiceClient) this.argument;
        IMeasurementService service = client.service;
        if (service == null) {
            client.logger().error.log("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            ParcelGuard.checkNotNull(request);
            service.resetData(request);
        } catch (RemoteException e) {
            client.logger().error.logWithArg("Failed to reset data on the service: remote exception", e);
        }
        // Runs even after a RemoteException, unlike the no-service path, which returns first.
        client.recordServiceActivity();
    }

    public ResetDataTask(kJ source, EventPayload eventPayload) {
        this.mode = 1;
        this.target = source;
        this.argument = eventPayload;
    }
}
