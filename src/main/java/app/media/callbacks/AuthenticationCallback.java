/*
 * Adapts one stored target object to several unrelated callback interfaces, and the kind code only
 * picks the branch inside b. Each method casts target to the type it needs, so an instance must be
 * built with a target that matches the interface it will be invoked through; a mismatch fails with
 * ClassCastException when called. The c path turns an activity result and its intent extras into
 * inputs for HandleAuthorizeResponseCoroutine on the authentication view model.
 */
package app.media.callbacks;

import E0.C_2;
import E0.H_2;

import H1.m3_2;

import M0.K_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.s0_2;

import account.ui.authentication.HandleAuthorizeResponseCoroutine;

import java.util.Map;
import java.util.concurrent.Executor;

import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel;

public final class AuthenticationCallback implements H0.m_2.a_2, H0.h_2, g.b_2, b6.d_2 {

    public final int kind;

    public final Object target;

    public AuthenticationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // b6.d_2
    public final Object h(b6.q_2 container) {
        // Pulls the Context, the d() of the U5.e_2 entry, and the x6.f_2 and V6.f_2 entries from
        // the container, and uses target as the b6.p_2 key that selects the executor.
        return new x6.e_2(container.a(Context.class), container.a(U5.e_2.class).d(), container.h(x6.f_2.class), container.c(V6.f_2.class), (Executor) container.b((b6.p_2) this.target));
    }

    @Override // H0.h_2
    public final void a(Object listener) {
        ((m3_2) listener).U0((C_2) this.target);
    }

    @Override // H0.m_2.a_2
    public final void b(Object obj) {
        H_2.c_2 listener = (H_2.c_2) obj;
        // Kind 0 expects a PlayerImpl target; any other kind expects a K_2.
        switch (this.kind) {
            case 0:
                listener.Z0(((PlayerImpl) this.target).z);
                break;
            default:
                listener.e1(((K_2) this.target).L);
                break;
        }
    }

    @Override // g.b_2
    public final void c(Object obj) {
        g.a_2 activityResult = (g.a_2) obj;
        S7.j_2<Object>[] delegatedProperties = AuthenticationFragment.propertyDelegates;
        AuthenticationFragment fragment = (AuthenticationFragment) this.target;
        L7.k.f("this$0", fragment);
        AuthenticationViewModel authenticationViewModel = fragment.getAuthenticationViewModel();
        L7.k.c(activityResult);
        // Field a equal to 0 is treated as canceled; every other value goes on as a completed
        // response.
        boolean isCanceled = activityResult.a == 0;
        Intent intent = activityResult.b;
        Map extrasMap = null;
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            extrasMap = Bb.h_2.p(extras);
        }
        // A missing intent and an intent without extras both end at y7.u_2.a, so the coroutine
        // never receives a null map.
        if (extrasMap == null) {
            extrasMap = y7.u_2.a;
        }
        Bb.h_2.h(s0_2.a(authenticationViewModel), null, null, new HandleAuthorizeResponseCoroutine(isCanceled, authenticationViewModel, extrasMap, null), 3);
    }
}
