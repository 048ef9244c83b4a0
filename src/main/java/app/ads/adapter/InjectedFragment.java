package app.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;

/**
 * Base fragment that injects through AdsFragmentInjector. Any subclass other than
 * WebAdvertisementsFragment fails the cast when attached.
 */
public abstract class InjectedFragment extends Fragment implements t7.b_2 {
    public q7.h_2 componentContext;
    public boolean appInjected;
    public volatile q7.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedFragment() {
    }

    public InjectedFragment(int i) {
        super(i);
    }

    public final void ensureComponent() {
        // The wrapped context is built once and reused. appInjected is read from the host context
        // at the same moment.
        if (this.componentContext == null) {
            this.componentContext = new q7.h_2(super.h(), this);
            this.appInjected = m7.a_2.a(super.h());
        }
    }

    @Override
    public final Object e() {
        Object obj;
        // volatile plus a re-check inside the lock ensures only one q7.f_2 is ever created, even
        // across threads.
        if (this.componentManager == null) {
            obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new q7.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context h() {
        // With no host context, null is returned unless appInjected was set.
        if (super.h() == null && !this.appInjected) {
            return null;
        }
        ensureComponent();
        return this.componentContext;
    }

    @Override
    public final u0_2.b_2 i() {
        return p7.a_2.a(this, super.i());
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflater = super.F(bundle);
        return layoutInflater.cloneInContext(new q7.h_2(layoutInflater, this));
    }

    @Override
    public final void y(Activity activity) {
        this.c0 = true;
        q7.h_2 contextWrapper = this.componentContext;
        // Attaching to a different activity trips this check, because the wrapped context is tied
        // to the first one.
        A7.a_2.c(contextWrapper == null || q7.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        // Both attach callbacks reach this point, and the flag makes injection run only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AdsFragmentInjector) e()).inject((WebAdvertisementsFragment) this);
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureComponent();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AdsFragmentInjector) e()).inject((WebAdvertisementsFragment) this);
    }
}
