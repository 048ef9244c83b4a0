/*
 * Holds a DRM scheme's UUID, init data and persistence flag. It also works out once, when the
 * class loads, whether the device is an Amazon AFTM or AFTB model.
 */
package media.tasks;

import util.DeviceInfo;

import crypto.DrmFactory;

import java.util.UUID;

public final class DrmSchemeData implements DrmFactory {
    public static final boolean isAmazonFireTvDevice;
    public final byte[] initData;
    public final boolean persistent;
    public final UUID uuid;

    static {
        boolean z;
        // Only the Fire TV models AFTM and AFTB are flagged
        if ("Amazon".equals(DeviceInfo.manufacturer)) {
            String str = DeviceInfo.model;
            if ("AFTM".equals(str) || "AFTB".equals(str)) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        isAmazonFireTvDevice = z;
    }

    public DrmSchemeData(UUID uuid, byte[] initData, boolean persistent) {
        this.uuid = uuid;
        // The array is stored as given, so later changes the caller makes to it show through here.
        this.initData = initData;
        this.persistent = persistent;
    }
}
