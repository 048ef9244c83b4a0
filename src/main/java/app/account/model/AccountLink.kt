package app.account.model

/**
 * A link the account screen opens in a custom tab (ExternalLinkClickListener): the account
 * metadata carries the privacy statement's address as its link.
 */
open class AccountLink(@JvmField val url: String)
