/*
 * Base fragment that connects Hilt dependency injection to a WebAdvertisementsFragment. On attach
 * it builds a context wrapper bound to this fragment, then injects once through the
 * AdsFragmentInjector taken from a lazily created component. getContext and onGetLayoutInflater
 * return wrapped contexts, so lookups and inflated views resolve the fragment component. The
 * default ViewModel factory is routed through Hilt. Both onAttach overloads cast this to
 * WebAdvertisementsFragment, so any other subclass throws ClassCastException when it attaches.
 */
package app.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created by ensureComponent from the host context and then reused by getContext; stays null
     * until the first attach or a getContext call with a host.
     */
    public ContextWrapper componentContext;
    /**
     * Result of isFragmentGetContextFixDisabled. When true, getContext keeps returning the wrapper
     * even after the host context becomes null.
     */
    public boolean appInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the first onAttach, so injection runs once even if both overloads or repeated
     * attaches call in.
     */
    public boolean injected = false;

    public InjectedFragment() {
    }

    public InjectedFragment(int i) {
        super(i);
    }

    public final void ensureComponent() {
        // Runs only while componentContext is null, so later attaches keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.appInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        Object obj;
        // volatile plus a re-check inside the lock make one FragmentComponentManager only, even
        // across threads.
        if (this.componentManager == null) {
            obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, null is returned as for a detached fragment,
        // instead of a wrapper.
        if (super.getContext() == null && !this.appInjected) {
            return null;
        }
        ensureComponent();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a wrapped context lets views inflated by this fragment resolve
        // the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to the same activity; otherwise
        // checkState throws IllegalStateException with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        if (this.injected) {
            return;
        }
        // The flag is set before inject, so any onAttach that follows returns early.
        this.injected = true;
        ((AdsFragmentInjector) generatedComponent()).inject((WebAdvertisementsFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AdsFragmentInjector) generatedComponent()).inject((WebAdvertisementsFragment) this);
    }
}
