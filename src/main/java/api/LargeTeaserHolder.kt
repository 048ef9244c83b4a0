package api

/**
 * The host app's device information, as the e-paper reader's module registers it.
 */
interface LargeTeaserHolder
