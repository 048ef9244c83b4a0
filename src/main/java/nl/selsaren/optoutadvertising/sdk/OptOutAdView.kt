package nl.selsaren.optoutadvertising.sdk

/** The partner (opt-out) ad SDK's ad view, under the name the grid's factory gives it. */
typealias OptOutAdView = app.view.OptOutAdView
