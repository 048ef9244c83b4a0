/*
 * Returns the app instance id from the analytics service, but only when analytics storage consent
 * is granted both by the app's stored consent and by the sampling setting. Otherwise it logs a
 * warning and returns null.
 */
package analytics;

import java.util.concurrent.Callable;

import common.ParcelGuard;

public final class AppInstanceIdCallable implements Callable {
    public final AppInstanceRequest settings;

    public final AnalyticsService analytics;

    public AppInstanceIdCallable(AnalyticsService analytics, AppInstanceRequest settings) {
        this.settings = settings;
        this.analytics = analytics;
    }

    @Override
    public final Object call() {
        AnalyticsService analytics = this.analytics;

        String appId = settings.appId;
        ParcelGuard.validate(appId);

        ConsentTypes consent = analytics.getConsent(appId);
        ConsentTypes.ConsentType analyticsStorage = ConsentTypes.ConsentType.ANALYTICS_STORAGE;

        // Both checks must grant analytics storage. The second check builds consent from the
        // request's sampling value with 100 as the other argument.
        if (consent.isGranted(analyticsStorage)
                && ConsentTypes.ofSample(100, settings.sampling).isGranted(analyticsStorage)) {
            AppInstanceResponse result = analytics.fetchAppInstance(settings);
            return result.getInstanceId();
        }

        analytics.getLogger().log.warn("Analytics storage consent denied. Returning null app instance id");
        return null;
    }
}
