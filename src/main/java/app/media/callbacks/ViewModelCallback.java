package app.media.callbacks;

import E0.H_2;

import androidx.lifecycle.s0_2;
import androidx.media3.common.PlaybackException;
import androidx.media3.session.F_2;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.core.viewmodels.MainViewModel;

import app.navigation.viewmodel.OnboardingPermissionSaver;

/**
 * The kind value only selects the H0.m_2.a_2 branch; c always treats the target as a MainActivity.
 */
public final class ViewModelCallback implements H0.m_2.a_2, g.b_2 {
    public final int kind;

    public final Object target;

    public ViewModelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        // Kind 0 needs a PlayerImpl target and kind 1 an F_2; any other kind casts the target to
        // PlaybackException.
        switch (this.kind) {
            case 0:
                listener.G0(((PlayerImpl) this.target).q);
                break;
            case 1:
                listener.e1(((F_2) this.target).L);
                break;
            default:
                listener.E0((PlaybackException) this.target);
                break;
        }
    }

    @Override // g.b_2
    public final void c(Object obj) {
        ((Boolean) obj).getClass();
        // The Boolean is cast and null-checked but its value is never read, so the saver starts
        // for either result.
        MainActivity activity = (MainActivity) this.target;
        L7.k.f("this$0", activity);
        MainViewModel mainViewModel = activity.getMainViewModel();
        Bb.h_2.h(s0_2.a(mainViewModel), null, null, new OnboardingPermissionSaver(null, mainViewModel), 3);
    }
}
