/*
 * Interface that builds a c_2 from a DataSpec.
 */
package media.tasks;

import data.DataSpec;

import androidx.media3.exoplayer.drm.c_2;

public interface DrmSessionFactory {

    c_2 createSession(DataSpec dataSpec);
}
