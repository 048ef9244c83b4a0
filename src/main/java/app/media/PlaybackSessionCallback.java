/*
 * Implements three callback interfaces with fixed behaviour: a() always returns false, b() only
 * checks its argument's type, and c() passes the media item list to the player unchanged.
 */
package app.media;

import H0.m_2;

import H1.m3_2;

import T.l_2;

import androidx.media3.session.D_2;
import androidx.media3.session.x_2;

import java.util.List;

public final class PlaybackSessionCallback implements D_2.c_2, m_2.a_2, l_2 {
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void b(Object session) {
        ((N0.b_2) session).getClass();
    }

    @Override
    public void c(m3_2 player, x_2.e_2 mediaSession,
                                       List mediaItems) {
        player.n1(mediaItems);
    }
}
