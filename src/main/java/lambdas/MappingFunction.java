/*
 * Packs three small one-argument functions into one Function1 class, and kind picks which body
 * runs on each invoke. The argument must have the type that body casts to.
 */
package lambdas;

import app.consent.pubble.PlayerState;

import formatting.MediaTitleFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import media.MediaInfo;

public final class MappingFunction implements Function1 {
    // selects which of the bundled lambda bodies runs
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Kind 0 ignores its argument and returns Unit. Kind 1 maps a non-null MediaInfo to its
        // formatted title.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                MediaInfo mediaInfo = (MediaInfo) obj;
                Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
                return MediaTitleFormatter.format(mediaInfo);
            }
            default: {
                // Any kind other than 0 or 1 lands here, so the argument is read as a PlayerState
                // and its value is returned. An argument of another type fails the cast.
                PlayerState playerState = (PlayerState) obj;
                Intrinsics.checkNotNullParameter(playerState, "state");
                return playerState.value;
            }
        }
    }
}
