/*
 * Adds a lookup on AccountType's companion that returns the first entry whose value equals
 * "Basic", or null if no entry matches.
 */
@file:JvmName("PlayerStateKt")

package app.config

/**
 * Java callers see this function as fromConfiguration instead of findBasic.
 */
@JvmName("fromConfiguration")
fun AccountType.Companion.findBasic(): AccountType? {
    return AccountType.entries.find { it.value == "Basic" }
}
