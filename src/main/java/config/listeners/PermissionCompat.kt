package config.listeners

import androidx.core.content.ContextCompat

/**
 * Runtime permission checks that also work before API 23.
 */
typealias PermissionCompat = ContextCompat
