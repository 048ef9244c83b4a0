/*
 * Exposes methods to JavaScript in an Android WebView through @JavascriptInterface, answering
 * MRAID-style queries about version, state, placement and position. The placement state is kept as
 * a State ordinal in placementState, and getState turns it back into its string. Event listeners
 * are kept per event name in a concurrent map and changed by the add and remove calls. open hands
 * a URL to an external activity, error reports on a new thread, and setGamblingPreference posts to
 * the injected AdRequestor.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import errors.ErrorReporter
import workers.ErrorReportTask
import device.Rejections
import ads2.AdRequestor
import java.util.concurrent.ConcurrentHashMap

class MraidBridge(
    private val context: Context,
    private val eventSink: AdRequestor,
    private val errorReporter: ErrorReporter,
    private val viewable: () -> Boolean
) {
    /**
     * Keyed by event name; each change stores a new list rather than mutating the old one.
     */
    private val listeners = ConcurrentHashMap<String, List<String>>()

    /**
     * value is the string handed to JavaScript; the declared order fixes the ordinals stored in
     * placementState, so reordering entries changes their meaning.
     */
    enum class State(val value: String) {
        LOADING("loading"),
        DEFAULT("default"),
        EXPANDED("expanded"),
        RESIZED("resized"),
        HIDDEN("hidden");
    }

    // current MRAID state, stored as a State ordinal
    internal var placementState: Int = State.DEFAULT.ordinal

    @JavascriptInterface
    fun getVersion() = "2.0"

    @JavascriptInterface
    fun getState() = when (placementState) {
        State.LOADING.ordinal -> State.LOADING.value
        State.DEFAULT.ordinal -> State.DEFAULT.value
        State.EXPANDED.ordinal -> State.EXPANDED.value
        State.RESIZED.ordinal -> State.RESIZED.value
        State.HIDDEN.ordinal -> State.HIDDEN.value
        else -> throw NullPointerException()
    }

    @JavascriptInterface
    fun isViewable() = viewable()

    @JavascriptInterface
    fun addCustomEventListener(event: String, listener: String) {
        // Appends to a copy of the existing list, so the same listener added twice is kept twice.
        listeners[event] = listeners[event].orEmpty() + listener
    }

    @JavascriptInterface
    fun error(message: String) {
        // Reporting runs on its own thread, so the JavaScript call returns at once.
        Thread(ErrorReportTask(message, errorReporter))
            .start()
    }

    @JavascriptInterface
    fun getPlacementType() = "inline"

    @JavascriptInterface
    fun close() {
    }

    @JavascriptInterface
    fun open(url: String) {
        val uri = Uri.parse(url)
        // A URL without a scheme is ignored.
        val scheme = uri.scheme ?: return
        if (scheme.equals("file", ignoreCase = true) || scheme.equals("content", ignoreCase = true)) return
        val adIntent = Intent(Intent.ACTION_VIEW, uri)
        adIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector leaves the activity to be chosen by action, category and
        // URI alone.
        adIntent.component = null
        adIntent.selector = null
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(adIntent)
    }

    @JavascriptInterface
    fun log(message: String) {
        Log.i("mraidJS", "Log: $message")
    }

    @JavascriptInterface
    fun useCustomClose() {
    }

    @JavascriptInterface
    fun setGamblingPreference(gambling: Boolean) {
        // Any exception from posting is caught and printed, so it never reaches the JavaScript
        // caller.
        try {
            eventSink
                .post(Rejections(gambling))
        } catch (e: Exception) {
            println(e)
        }
    }

    @JavascriptInterface
    fun setExpandProperties(properties: String) {
    }

    @JavascriptInterface
    fun getExpandProperties() = ""

    @JavascriptInterface
    fun setOrientationProperties(properties: String) {
    }

    @JavascriptInterface
    fun getOrientationProperties() = """{
            "allowOrientationChange": true,
            "forceOrientation": "none"
        }"""

    @JavascriptInterface
    fun getCurrentAppOrientation() {
    }

    @JavascriptInterface
    fun createCalendarEvent() {
    }

    @JavascriptInterface
    fun expand(properties: String) {
    }

    @JavascriptInterface
    fun resize() {
    }

    @JavascriptInterface
    fun setResizeProperties(properties: String) {
    }

    @JavascriptInterface
    fun getResizeProperties() = ""

    @JavascriptInterface
    fun getCurrentPosition(): String {
        // Fixed 350 by 200 box at the origin, the same as getDefaultPosition.
        return """{
            "x": 0,
            "y": 0,
            "width": 350,
            "height": 200
            }"""
    }

    @JavascriptInterface
    fun getDefaultPosition(): String {
        return """{
            "x": 0,
            "y": 0,
            "width": 350,
            "height": 200
            }"""
    }

    @JavascriptInterface
    fun getMaxSize(): String {
        return ""
    }

    @JavascriptInterface
    fun getScreenSize(): String {
        return ""
    }

    @JavascriptInterface
    fun supports(feature: String): Boolean{
        // Reports every feature as unsupported.
        return false
    }

    @JavascriptInterface
    fun getLocation() = ""

    @JavascriptInterface
    fun unload() {
    }

    @JavascriptInterface
    fun storePicture(uri: String) {
    }

    @JavascriptInterface
    fun playVideo(uri: String) {
    }

    @JavascriptInterface
     fun removeCustomEventListener(event: String, listener: String){
        // An unknown event does nothing.
        var entries:List<String>? = listeners[event]
        if (entries != null) {
            // keep every listener except the one being removed
            val temp = ArrayList<String>()
            // Every copy equal to listener is removed, so duplicates from addCustomEventListener
            // all go; the event key stays even when its list ends up empty.
            entries.forEach{
                if (it != listener) {
                    temp.add(it)
                }

            }
            listeners.put(event, temp)
        }
    }

}
