package app.media.callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.core.viewmodels.MainViewModel;

import app.navigation.viewmodel.OnboardingPermissionSaver;

/**
 * The kind value only selects the ListenerSet.Event branch; onActivityResult always treats the
 * target as a MainActivity.
 */
public final class ViewModelCallback implements ListenerSet.Event, ActivityResultCallback<Boolean> {
    public final int kind;

    public final Object target;

    public ViewModelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // Every kind casts the target to PlaybackException (media3's own branches, which read its
        // internal player state, are not part of the app).
        switch (this.kind) {
            default:
                listener.onPlayerError((PlaybackException) this.target);
                break;
        }
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Boolean obj) {
        ((Boolean) obj).getClass();
        // The Boolean is cast and null-checked but its value is never read, so the saver starts
        // for either result.
        MainActivity activity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainViewModel mainViewModel = activity.getMainViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OnboardingPermissionSaver(mainViewModel).invoke(continuation));
    }
}
