package app.podcast.api

/**
 * The check is keyed by uid, so it can test callers other than this app.
 */
public interface PermissionChecker {
    public fun check(uid: Int, permission: String): Boolean

    /** Whether the caller with this uid and package may use the media session. */
    public fun isKnownCaller(uid: Int, packageName: String): Boolean
}
