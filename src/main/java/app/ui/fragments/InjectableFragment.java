package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import nl.selsaren.pubble.grid.ui.GridFragment;

/**
 * Base of {@link GridFragment} that provides its component context and injects it when attached.
 */

public abstract class InjectableFragment extends Fragment implements t7.b_2 {
    public q7.h_2 componentContext;
    public boolean contextFixNeeded;
    public volatile q7.f_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the component context wrapper instead of the plain
        // host context.
        return onGetLayoutInflater.cloneInContext(new q7.h_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built once and reused on every later call.
        if (this.componentContext == null) {
            this.componentContext = new q7.h_2(super.getContext(), this);
            this.contextFixNeeded = m7.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking creates only one holder per fragment. The volatile field keeps
        // other threads from seeing a partly built holder.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new q7.f_2(this);
                }
            }
        }
        return this.componentHolder.e();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, like a plain fragment, unless contextFixNeeded was set.
        if (super.getContext() == null && !this.contextFixNeeded) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final u0_2.b_2 getDefaultViewModelProviderFactory() {
        return p7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        c0 = true;
        q7.h_2 componentContext2 = this.componentContext;
        // A re-attach must come from the same activity as the one the existing wrapper was built
        // on.
        A7.a_2.c(componentContext2 == null || q7.f_2.b(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag makes injection run once even if both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            ((GridFragmentInjector) e()).inject((GridFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((GridFragmentInjector) e()).inject((GridFragment) this);
        }
    }

    public InjectableFragment() {
    }

    public InjectableFragment(int i) {
        super(i);
    }
}
