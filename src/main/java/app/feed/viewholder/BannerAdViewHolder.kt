/*
 * Places one Ad Manager banner in a feed row and passes its load failures, impressions and clicks
 * to the given callbacks. create inflates the row and casts whatever the generic factory returns
 * to AdManagerAdView. Each bind builds the view, sizes the container to the ad and stores the view
 * so that onStart and onDestroy resume and pause the latest one.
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
import app.databinding.ArticleItemBinding
import timber.log.Timber
import app.ui.layoutWidth
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerAdViewHolder(
    private val binding: ArticleItemBinding,
    private val adViewFactory: (String, Ad.BannerAd) -> AdManagerAdView,
    private val onAdLoadError: (String, Ad) -> Unit,
    private val onDisplayAd: (Ad.BannerAd) -> Unit,
    private val onClickAd: (Ad.BannerAd) -> Unit
) : ComponentViewHolder(binding) {
    /**
     * Holds the ad view from the latest bind; it stays null until a banner ad is bound, so the
     * lifecycle calls do nothing before that.
     */
    private var adView: AdManagerAdView? = null

    override fun onStart() {
        adView?.resume()
        super.onStart()
    }

    override fun onDestroy() {
        adView?.pause()
        super.onDestroy()
    }

    override fun bind(component: GridComponent) {
        // Components whose adViewData is not a banner ad leave the row unchanged, including any ad
        // view and height from an earlier bind.
        when (val ad = component.adViewData as? Ad.BannerAd) {
            null -> return
            else -> {
                with(binding) {
                    container.isVisible = true

                    val adView = adViewFactory(component.id, ad)
                    adView.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            onAdLoadError(component.id, ad)
                            // A failed ad collapses the row to zero height and hides it, so no
                            // blank gap stays in the feed; the next bind sets the height again.
                            container.updateLayoutParams {
                                height = 0
                            }

                            container.isVisible = false
                            // Network errors are not logged.
                            if (error.code != AdRequest.ERROR_CODE_NETWORK_ERROR) {
                                Timber.e(Exception(error.message), "Failed to load ad(${error.code}): ${ad.id}")
                            }
                        }

                        override fun onAdImpression() {
                            // isShown is true only while the view and all its ancestors are
                            // visible and it is attached to a window, so impressions for a hidden
                            // row are not reported.
                            if (adView.isShown) onDisplayAd(ad)
                        }

                        override fun onAdClicked() {
                            onClickAd(ad)
                        }
                    }

                    container.apply {
                        // A view can have only one parent, and addView throws if it still has one,
                        // so the ad view is removed from any former parent first.
                        removeAllViews()
                        (adView.parent as? ViewGroup)?.removeView(adView)

                        val adHeight = ad.size.getHeightInPixels(context)
                        // The container height includes its padding; for example, a 50 px ad with
                        // 8 px top and bottom padding gives 66 px.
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

                    this@BannerAdViewHolder.adView = adView
                }
            }
        }
    }

    companion object {
        /**
         * The ad view that [adViewFactory] gives for this component's ad must be an AdManagerAdView.
         */
        fun create(
            parent: ViewGroup,
            adViewFactory: (String, Ad) -> View,
            onAdLoadError: (String, Ad) -> Unit,
            onDisplayAd: (Ad) -> Unit,
            onClickAd: (Ad) -> Unit
        ) = BannerAdViewHolder(
            ArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { id, ad -> adViewFactory(id, ad) as AdManagerAdView },
            onAdLoadError,
            onDisplayAd,
            onClickAd
        )
    }
}
