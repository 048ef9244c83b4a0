/*
 * Runs one of two jobs on the measurement controller, chosen by the mode given at construction.
 * Mode 0 fetches the deferred deep link at most once. It stops if the link was already retrieved,
 * counts each attempt in preferences, gives up for good after five earlier attempts, and otherwise
 * schedules a fetch task that is created once. Any other mode hands off to the controller's
 * deferred work. The measurement field must be set before run is called.
 */
package analytics;

public final class DeferredDeepLinkTask implements Runnable {
    public MeasurementController measurement;
    public final int mode;

    public DeferredDeepLinkTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MeasurementController controller = this.measurement;
                controller.checkOnWorkerThread();
                if (controller.prefs().deepLinkRetrieved.get()) {
                    controller.logger().verbose.log("Deferred Deep Link already retrieved. Not fetching again.");
                    return;
                }
                long attempts = controller.prefs().deepLinkAttempts.get();
                // The count is stored before the limit check, so runs that read 0 through 4 go
                // ahead; the run that reads 5 marks the link retrieved and stops.
                controller.prefs().deepLinkAttempts.set(1 + attempts);
                if (attempts >= 5) {
                    controller.logger().info.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                    controller.prefs().deepLinkRetrieved.set(true);
                    return;
                }
                // Created on first need and kept on the controller, so later runs reuse the same
                // fetch task.
                if (controller.deepLinkTask == null) {
                    controller.deepLinkTask = new DeepLinkFetchTask(controller, (MeasurementRuntime) controller.host);
                }
                controller.deepLinkTask.schedule(0L);
                return;
            default:
                this.measurement.performDeferredWork();
                return;
        }
    }
}
