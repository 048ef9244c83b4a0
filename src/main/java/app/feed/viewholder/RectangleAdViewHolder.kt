/*
 * Shows one Google Mobile Ads AdView for a rectangle ad in a feed row and passes load failures,
 * impressions and clicks to the callbacks. create inflates the row layout and casts the generic
 * factory's view to AdView. Each bind builds the view, sizes the container to it and keeps it in
 * adView for the resume and pause calls in onStart and onDestroy.
 */
package app.feed.viewholder

import android.view.View
import android.view.LayoutInflater
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ads.model.Ad
import app.model.GridComponent
import app.databinding.PodcastEpisodesBinding
import timber.log.Timber
import app.ui.layoutWidth
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class RectangleAdViewHolder(
    private val binding: PodcastEpisodesBinding,
    private val adViewFactory: (String, Ad.RectangleAd) -> AdView,
    private val onAdLoadError: (String, Ad) -> Unit,
    private val onDisplayAd: (Ad.RectangleAd) -> Unit,
    private val onClickAd: (Ad.RectangleAd) -> Unit
) : ComponentViewHolder(binding) {
    /**
     * Null until a rectangle ad is bound; after that, it holds the view from the latest bind only.
     */
    private var adView: AdView? = null

    override fun onStart() {
        adView?.resume()
        super.onStart()
    }

    override fun onDestroy() {
        adView?.pause()
        super.onDestroy()
    }

    override fun bind(component: GridComponent) {
        // Any other adViewData returns early, so the row keeps what an earlier bind left in it.
        when (val ad = component.adViewData as? Ad.RectangleAd) {
            null -> return
            else -> {
                with(binding) {
                    container.isVisible = true

                    val adView = adViewFactory(component.id, ad)
                    adView.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            onAdLoadError(component.id, ad)
                            // On failure the row shrinks to zero height and is hidden; the next
                            // bind shows it again and recomputes its height.
                            container.updateLayoutParams {
                                height = 0
                            }

                            container.isVisible = false
                            // Network errors are not logged.
                            if (error.code != AdRequest.ERROR_CODE_NETWORK_ERROR) {
                                // Every failure other than a network error is logged with its code
                                // and the ad's id.
                                Timber.e(Exception(error.message), "Failed to load ad(${error.code}): ${ad.id}")
                            }
                        }

                        override fun onAdImpression() {
                            // The impression is reported only while the view and its ancestors are
                            // visible and it is attached to a window.
                            if (adView.isShown) onDisplayAd(ad)
                        }

                        override fun onAdClicked() {
                            onClickAd(ad)
                        }
                    }

                    container.apply {
                        // The ad view is detached from any former parent first, because addView
                        // throws if it still has one.
                        removeAllViews()
                        (adView.parent as? ViewGroup)?.removeView(adView)

                        val adHeight = ad.size.getHeightInPixels(context)
                        // Padding is added to the ad height; for example, a 250 px ad with 12 px
                        // padding top and bottom gives a 274 px container.
                        val newHeight = adHeight + paddingBottom + paddingTop
                        updateLayoutParams { height = newHeight }
                        addView(
                            adView,
                            FrameLayout.LayoutParams(
                                layoutWidth(context.resources, ad.size.getWidthInPixels(context)),
                                adHeight,
                                Gravity.CENTER
                            )
                        )
                    }

                    this@RectangleAdViewHolder.adView = adView
                }
            }
        }
    }

    companion object {
        /**
         * The ad view that [adViewFactory] gives for this component's ad must be an AdView.
         */
        fun create(
            parent: ViewGroup,
            adViewFactory: (String, Ad) -> View,
            onAdLoadError: (String, Ad) -> Unit,
            onDisplayAd: (Ad) -> Unit,
            onClickAd: (Ad) -> Unit
        ) = RectangleAdViewHolder(
            PodcastEpisodesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { id, ad -> adViewFactory(id, ad) as AdView },
            onAdLoadError,
            onDisplayAd,
            onClickAd
        )
    }
}
