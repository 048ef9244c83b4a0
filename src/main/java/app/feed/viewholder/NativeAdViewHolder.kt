/*
 * Places a native display ad in a feed row. bind gets a DisplayAdView from the loader, gives it
 * any content the ad carries, adds it to the container at the ad's pixel size and starts loading
 * it for the ad's id. A listener reports failures and successful loads to the callbacks and hides
 * the row on failure. create casts the generic factory's result to DisplayAdView.
 */
package app.feed.viewholder

import android.view.View
import android.view.LayoutInflater
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ads.display.DisplayAdListener
import app.ads.display.DisplayAdView
import app.ads.model.Ad
import app.ads.request.AdSlot
import ads2.AdResponse
import app.model.GridComponent
import app.databinding.NativeAdBinding
import timber.log.Timber
import app.ui.layoutWidth
import kotlin.math.roundToInt

class NativeAdViewHolder(
    private val binding: NativeAdBinding,
    private val adLoader: (String, Ad.NativeAd) -> DisplayAdView,
    private val onAdLoadError: (String, Ad) -> Unit,
    private val onDisplayAd: (Ad.NativeAd) -> Unit,
    private val onClickAd: (Ad.NativeAd) -> Unit
) : ComponentViewHolder(binding) {
    /**
     * Read once from the inflated layout, before any failed load can set the height to 0, so that
     * bind can restore it when the holder is reused.
     */
    private val containerHeight = binding.container.layoutParams.height

    override fun bind(component: GridComponent) {
        // Components without a native ad are skipped, and the row keeps its state from any earlier
        // bind.
        when (val image = component.adViewData as? Ad.NativeAd) {
            null -> return
            else -> {
                val adView = adLoader(component.id, image)

                image.content?.let { adView.setContent(it) }

                with(binding) {
                    // A previous failure left the container at zero height and hidden; both are
                    // reset here.
                    container.updateLayoutParams { height = containerHeight }
                    container.isVisible = true

                    val adListener = object : DisplayAdListener {
                        override fun onAdFailed(e: Throwable) {
                            onAdLoadError(component.id, image)
                            Timber.e(e, "Failed to load ad: ${image.id}")

                            binding.container.apply {
                                updateLayoutParams {
                                    height = 0
                                }

                                isVisible = false
                            }
                        }

                        override fun onAdLoaded(adResponse: AdResponse) {
                            // onDisplayAd is called on a successful load, not on a separate
                            // impression event.
                            binding.container.isVisible = true
                            onDisplayAd(image)
                        }
                    }

                    // Clears earlier ad views and detaches this one from any former parent, since
                    // addView throws if the view already has a parent.
                    container.apply {
                        removeAllViews()
                        (adView.parent as? ViewGroup)?.removeView(adView)
                    }

                    // The ad size is given in dp; convert it to pixels.
                    val resources = container.context.resources
                    // applyDimension with DIP multiplies by the screen density. For example, a 320
                    // x 50 dp ad at density 2.625 becomes 840 x 131 px, because 131.25 rounds
                    // down.
                    val size = Size(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            image.size.width.toFloat(),
                            resources.displayMetrics
                        ).roundToInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            image.size.height.toFloat(),
                            resources.displayMetrics
                        ).roundToInt()
                    )
                    // Only the ad view's own layout params are set here. The container height is
                    // restored to its inflated value above.
                    container.addView(
                        adView,
                        FrameLayout.LayoutParams(
                            layoutWidth(resources, size.width),
                            size.height,
                            Gravity.CENTER
                        )
                    )

                    adView.apply {
                        // The slot carries only the ad's id, with null and an empty map as its
                        // other arguments, and the load gets the pixel size computed above.
                        load(AdSlot.Native(image.id, null, emptyMap()), size)
                        setListener(adListener)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The ad view that [adViewFactory] gives for this component's ad must be a DisplayAdView.
         */
        fun create(
            parent: ViewGroup,
            adViewFactory: (String, Ad) -> View,
            onAdLoadError: (String, Ad) -> Unit,
            onDisplayAd: (Ad) -> Unit,
            onClickAd: (Ad) -> Unit
        ) = NativeAdViewHolder(
            NativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { id, ad -> adViewFactory(id, ad) as DisplayAdView },
            onAdLoadError,
            onDisplayAd,
            onClickAd
        )
    }
}
