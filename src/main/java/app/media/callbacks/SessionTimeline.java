/*
 * Builds a fixed timeline from an ordered array of integer ids. Each id becomes one window and one
 * period at the same index, with its details taken from a sparse map of WindowInfo. The
 * constructor copies everything into parallel arrays indexed by position, and the timeline getters
 * then fill the caller's window or period objects from those arrays. Equality and hashing look
 * only at the ids, positions, durations and dynamic flags, not the media items.
 */
package app.media.callbacks;

import E0.O_2;
import E0.a_2;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Arrays;

public final class SessionTimeline extends O_2 {
    /**
     * An empty id array gives a timeline with zero windows and zero periods.
     */
    public static final SessionTimeline EMPTY = new SessionTimeline(new int[0], new SparseArray());
    public final SparseIntArray indexByKey;
    public final int[] ids;
    public final long[] defaultPositionsUs;
    public final long[] durationsUs;
    public final boolean[] tagEnabled;
    public final E0.x_2[] windows;

    public SessionTimeline(int[] iArr, SparseArray<WindowInfo> sparseArray) {
        int length = iArr.length;
        this.indexByKey = new SparseIntArray(length);
        this.ids = Arrays.copyOf(iArr, length);
        this.defaultPositionsUs = new long[length];
        this.durationsUs = new long[length];
        this.tagEnabled = new boolean[length];
        this.windows = new E0.x_2[length];

        for (int i = 0; i < this.ids.length; i++) {
            int i2 = iArr[i];
            // With duplicate ids the later index wins. For ids [7, 3, 7], indexByKey ends as {7→2,
            // 3→1}, while both positions 0 and 2 still hold windows.
            this.indexByKey.put(i2, i);
            // An id with no map entry takes WindowInfo.EMPTY, so it gets the sentinel position,
            // the default media item and no dynamic flag.
            WindowInfo info = sparseArray.get(i2, WindowInfo.EMPTY);
            this.windows[i] = info.mediaItem;
            this.defaultPositionsUs[i] = info.defaultPositionUs;
            long[] jArr = this.durationsUs;
            long j = info.durationUs;
            // A duration equal to the sentinel is stored as 0, so durationsUs never holds the
            // sentinel; any other value is copied unchanged.
            jArr[i] = (j == -9223372036854775807L) ? 0 : j;
            this.tagEnabled[i] = info.isDynamic;
        }
    }

    @Override
    public int q() {
        return this.ids.length;
    }

    @Override
    public O_2.d_2 o(int i, O_2.d_2 window, long j) {
        long j2 = this.defaultPositionsUs[i];
        // A default position equal to the sentinel sets z, which flips the two flags passed next.
        // The window tag is the media item's c only when that window was built as dynamic.
        boolean z = j2 == -9223372036854775807L;
        Integer num = this.ids[i];
        E0.x_2 mediaItem = this.windows[i];
        // The window covers only period i, both first and last, and the requested position j is
        // not used.
        window.b(num, mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, !z, z, this.tagEnabled[i] ? mediaItem.c : null, this.durationsUs[i], j2, i, i, 0L);
        return window;
    }

    @Override
    public int j() {
        return this.ids.length;
    }

    @Override
    public O_2.b_2 g(int i, O_2.b_2 period, boolean z) {
        int i2 = this.ids[i];
        Integer num = i2;
        // The boxed id serves as both of the period's identifiers and ties it to window i. The
        // window's default position goes in the slot after the window index, followed by 0.
        period.k(num, num, i, this.defaultPositionsUs[i], 0L, a_2.g, false);
        return period;
    }

    @Override
    public int b(Object obj) {
        // Looks up by id, not by position: for ids [7, 3], b(3) returns 1, and an unknown id or a
        // non-Integer such as the string "3" returns -1.
        return obj instanceof Integer ? this.indexByKey.get(((Integer) obj).intValue(), -1) : -1;
    }

    @Override
    public Object n(int i) {
        return this.ids[i];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionTimeline)) {
            return false;
        }

        SessionTimeline otherTimeline = (SessionTimeline) other;
        // True only when all four arrays match element by element, so two timelines with equal ids
        // and times but different media items compare equal.
        return !Arrays.equals(this.ids, otherTimeline.ids)
                || !Arrays.equals(this.defaultPositionsUs, otherTimeline.defaultPositionsUs)
                || !Arrays.equals(this.durationsUs, otherTimeline.durationsUs)
                || !Arrays.equals(this.tagEnabled, otherTimeline.tagEnabled) ? false : true;
    }

    @Override
    public int hashCode() {
        // Mixes the same four arrays that equals compares, in the same order, so equal timelines
        // hash alike.
        return ((((Arrays.hashCode(this.ids) * 31) + Arrays.hashCode(this.defaultPositionsUs)) * 31) +
                Arrays.hashCode(this.durationsUs)) * 31 + Arrays.hashCode(this.tagEnabled);
    }

    public static final class WindowInfo {
        /**
         * Default entry for ids missing from the map: sentinel times, not dynamic, and the default
         * media item.
         */
        public static final WindowInfo EMPTY = new WindowInfo(-9223372036854775807L, -9223372036854775807L, false, E0.x_2.g, "UNKNOWN_CONTENT_ID");
        public final long defaultPositionUs;
        public final long durationUs;
        public final boolean isDynamic;
        public final E0.x_2 mediaItem;
        public final String contentId;

        public WindowInfo(long j, long j2, boolean z, E0.x_2 mediaItem, String str) {
            this.defaultPositionUs = j;
            this.durationUs = j2;
            this.isDynamic = z;
            this.mediaItem = mediaItem;
            this.contentId = str;
        }
    }
}
