package style

/** The date styles under the name the podcast screens import. */
typealias DateStyle = dates.DateStyle
