package account.register;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;

/**
 * Base of RegisterFragment. It wraps the fragment's context and creates its component lazily.
 * onAttach casts this to RegisterFragment, so that is the only subclass that works.
 */
public abstract class BaseRegisterFragment
extends Fragment
implements t7.b_2 {
    public q7.h_2 injectedContext;
    public boolean contextReady;
    public volatile q7.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public BaseRegisterFragment() {
    }

    public BaseRegisterFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context, so inflated views see q7.h_2 rather
        // than the plain base context.
        return onGetLayoutInflater.cloneInContext(new q7.h_2(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and contextReady false, this returns null. Otherwise
        // the wrapper is created on first use.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureInjected();
        return this.injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        this.c0 = true;
        q7.h_2 hiltContextWrapper = this.injectedContext;
        // Attaching again is allowed only with the same activity. A different activity fails this
        // check.
        A7.a_2.c(hiltContextWrapper == null || q7.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjected();
        // Both onAttach overloads reach this step, so injectionDone makes the injector step run
        // only once.
        if (!this.injectionDone) {
            this.injectionDone = true;
            RegisterFragmentInjector injector = (RegisterFragmentInjector) this.e();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureInjected();
        if (!this.injectionDone) {
            this.injectionDone = true;
            RegisterFragmentInjector injector = (RegisterFragmentInjector) this.e();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    public final void ensureInjected() {
        // The wrapper and contextReady are set only once. Later calls keep the first base context.
        if (this.injectedContext == null) {
            this.injectedContext = new q7.h_2(super.getContext(), this);
            this.contextReady = m7.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking: componentManager is volatile, and the second null check under
        // componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new q7.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

}
