package app.podcast.api

/**
 * The check is keyed by uid, so it can test callers other than this app.
 */
public interface PermissionChecker {
    public fun check(uid: Int, permission: String): Boolean
}
