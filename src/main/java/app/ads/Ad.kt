package app.ads

/** The grid's ad model, under the name the opt-out ad view factory gives it. */
typealias Ad = app.ads.model.Ad
