package app.ads.display

/** The grid's partner display ad: the opt-out SDK's ad view. */
typealias DisplayAdView = app.view.OptOutAdView
