/*
 * Builds an ad's size key; native ads use "width_height".
 */
package app.extensions

import app.ads.model.Ad

fun Ad.adSizeKey(): String = when (this) {
    is Ad.RectangleAd -> adSizeName(size)
    is Ad.NativeAd -> size.run { "${width}_${height}" }
    is Ad.BannerAd -> adSizeName(size)
}
