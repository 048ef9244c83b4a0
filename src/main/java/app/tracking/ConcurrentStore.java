package app.tracking;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds custom variables shared across threads. TrackingHit.send passes each key with its value and
 * then empties the map.
 */
public final class ConcurrentStore {
    public final ConcurrentHashMap<String, Object> items = new ConcurrentHashMap<>();
}
