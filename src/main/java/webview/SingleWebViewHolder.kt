/*
 * Hosts a single web view for a resource inside a recycled item. The view is attached on start and
 * detached on destroy, and data must be assigned before onStart runs.
 */
package webview

import databinding.ItemWebSingleBinding as NativeAdBinding
import resource.Resource
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import web2.LifecycleViewHolder
import web2.DefaultWebView

class SingleWebViewHolder(
    private val binding: NativeAdBinding,
    private val provideSingleWebView: (Resource) -> DefaultWebView,
) : LifecycleViewHolder(binding.root) {
    /**
     * Being lateinit, reading this in onStart before it is assigned throws.
     */
    lateinit var data: Resource

    override fun onStart() {
        super.onStart()

        // The provider may return a view that is still attached elsewhere, and Android will not
        // add a view that already has a parent.
        val webView = provideSingleWebView(data)
        // remove from current parent if needed
        webView.parent?.let { (it as? ViewGroup)?.removeView(webView) }

        webView.render(data)

        val width = data.width
        val height = data.height
        // A fixed, centered size needs both dimensions. If either one is null, the view fills the
        // container instead.
        val params = if (height != null && width != null) {
            FrameLayout.LayoutParams(
                width,
                height,
                Gravity.CENTER
            )
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        binding.container.addView(webView, params)
    }

    override fun onDestroy() {
        super.onDestroy()

        // remove web view from current parent
        binding.container.removeAllViews()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
