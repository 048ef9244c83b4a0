/*
 * Requests an ad for one slot and hands the outcome to a callback through the holder's Handler, so
 * the callback runs on that Handler's thread. run reads site and app settings from services.b,
 * flags and a query from screenState, and a location from services.a, then calls the requestor. It
 * posts a kind 0 TaskRunnable carrying either the response or a value built from the thrown
 * exception.
 */
package app.dispatch;

import K7.l_2;

import L7.k;

import adcontext.AdConfig;

import adcontext.LocationProvider;

import adrequest.AdRequestor;

import adslot.AdSlot;

import ads2.AdResponse;

import app.compat.BridgeResultHandler;

import app.state2.ScreenState;

import device.DeviceInfo;

import android.location.Location;
import android.os.Handler;

import com.google.android.gms.internal.ads.Ik;

public final class AdRequestTask implements Runnable {
    public final ClickableTeaserHolder adManager;
    public final AdSlot adSlot;
    public final l_2 callback;

    public AdRequestTask(ClickableTeaserHolder clickableTeaserHolder, AdSlot adSlot, BridgeResultHandler bridgeResultHandler) {
        this.adManager = clickableTeaserHolder;
        this.adSlot = adSlot;
        this.callback = bridgeResultHandler;
    }

    @Override
    public final void run() {
        ClickableTeaserHolder clickableTeaserHolder = this.adManager;
        k.f("this$0", clickableTeaserHolder);
        Handler handler = clickableTeaserHolder.handler;
        Ik services = clickableTeaserHolder.services;
        ScreenState screenState = clickableTeaserHolder.screenState;
        AdSlot adSlot = this.adSlot;
        k.f("$adSlot", adSlot);
        l_2 callback = this.callback;
        k.f("$callback", callback);
        try {
            AdRequestor adRequestor = clickableTeaserHolder.requestor;
            ((AdConfig) services.b).getClass();
            AdConfig adConfig = (AdConfig) services.b;
            String siteId = adConfig.siteId;
            String appName = adConfig.appName;
            String appVersion = adConfig.appVersion;
            String advertisingId = adConfig.advertisingId;
            boolean isRefreshing = screenState.isRefreshing;
            // The advertising ID is sent only while screenState.isRefreshing is true; otherwise
            // DeviceInfo gets null.
            if (!isRefreshing) {
                advertisingId = null;
            }
            DeviceInfo deviceInfo = new DeviceInfo(siteId, appName, appVersion, advertisingId);
            boolean isVisible = screenState.isVisible;
            String query = screenState.query;
            Location location = ((LocationProvider) services.a).getLocation();
            boolean hasError = screenState.hasError;
            // Likewise, the location is passed only when screenState.hasError is true.
            if (!hasError) {
                location = null;
            }
            AdResponse response = adRequestor.requestAd(adSlot, deviceInfo, isVisible, query, location);
            // When the response lists the "GAMBLING" opt-out category, the ad HTML is wrapped in a
            // GamblingChoiceWrapper div, followed by a script element holding the holder's script.
            // AdResponse.withAd builds the response that is then posted.
            boolean contains = response.optOutExt.categories.contains("GAMBLING");
            if (contains) {
                response = AdResponse.withAd(response, "<div id=\"GamblingChoiceWrapper\">" + response.ad + "</div><script>" + clickableTeaserHolder.script + "</script>");
            }
            handler.post(new TaskRunnable(callback, 0, response));
        } catch (Exception e) {
            // Any Exception from the steps above goes through x7.l_2.a and is posted the same way,
            // so the callback is invoked for both outcomes.
            x7.k.a_2 failure = x7.l_2.a(e);
            handler.post(new TaskRunnable(callback, 0, failure));
        }
    }
}
