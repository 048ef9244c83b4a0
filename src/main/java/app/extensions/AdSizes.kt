/*
 * Converts ad size names to AdMob banner sizes and back; any unknown name, null or unlisted size
 * falls back to the standard banner.
 */
package app.extensions

import com.google.android.gms.ads.AdSize

fun adSizeFromName(name: String?): AdSize = when (name) {
    "Banner" -> AdSize.BANNER
    "FullBanner" -> AdSize.FULL_BANNER
    "LargeBanner" -> AdSize.LARGE_BANNER
    "Leaderboard" -> AdSize.LEADERBOARD
    "MediumRectangle" -> AdSize.MEDIUM_RECTANGLE
    else -> AdSize.BANNER
}

/**
 * A size not equal to one of the five listed gives "Banner", so only those five names survive a
 * round trip.
 */
fun adSizeName(size: AdSize): String = when {
    size == AdSize.BANNER -> "Banner"
    size == AdSize.FULL_BANNER -> "FullBanner"
    size == AdSize.LARGE_BANNER -> "LargeBanner"
    size == AdSize.LEADERBOARD -> "Leaderboard"
    size == AdSize.MEDIUM_RECTANGLE -> "MediumRectangle"
    else -> "Banner"
}
