package app.config

/**
 * The configuration's region under the name the configuration mappers and preference flows use:
 * the same name, header and websiteUrl as [Region].
 */
typealias Region2 = Region
