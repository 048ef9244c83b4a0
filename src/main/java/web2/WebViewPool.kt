/*
 * Keeps one web view per resource id, each built from the application context with JavaScript, DOM
 * storage, a transparent background and LinkWebViewClient. One view is created in the constructor
 * and given to the first id that misses the cache. Later misses build new views.
 */
package web2

import android.content.Context
import android.graphics.Color
import resource.Resource

class WebViewPool<T : SafeWebView>(context: Context) : ViewFactory<T> {
    private val appContext = context.applicationContext

    private val cache: MutableMap<Int, T> = mutableMapOf()

    // Created up front and handed to the first resource that has no cached view yet.
    private var spare: T?

    init {
        @Suppress("UNCHECKED_CAST")
        spare = DefaultWebView(appContext, null).apply {
            settings.javaScriptEnabled = true

            settings.domStorageEnabled = true

            setBackgroundColor(Color.TRANSPARENT)

            webViewClient = LinkWebViewClient()
        } as T
    }

    override fun create(resource: Resource): T {
        val key = resource.id
        // Calls with the same id return the same view, and entries are never removed from the map.
        return cache.getOrPut(key) {
            spare?.also { spare = null }
                ?: DefaultWebView(appContext, null).apply {
                    settings.javaScriptEnabled = true

                    settings.domStorageEnabled = true

                    setBackgroundColor(Color.TRANSPARENT)

                    webViewClient = LinkWebViewClient()
                }
                        as T
        }
    }
}
