/*
 * Hilt base fragment that wraps the host context in a component context, creates the fragment's
 * dependency component lazily and only once, and injects on the first attach. getContext and the
 * layout inflater both hand out the wrapper, so inflated views and lookups see the component. The
 * view-model factory is swapped for Hilt's. The injected flag keeps the two onAttach overloads
 * from injecting twice.
 */
package solrolio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of SolroLioFragment. The casts to that type below throw ClassCastException for any
 * other subclass.
 */
public abstract class HiltSolroLioFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    /**
     * Set from the FragmentGetContextFix flag. When it is true, getContext keeps returning the
     * cached wrapper even after the host context is gone.
     */
    public boolean componentContextReady;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSolroLioFragment() {
    }

    public HiltSolroLioFragment(int i) {
        super(i);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper makes every view inflated by this fragment see the component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        // The wrapper is built only once. Later calls keep the first one, and onAttach(Activity)
        // checks that the activity behind it still matches.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // which is the case if this fragment instance is attached to a second activity.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The Fragment superclass's onAttach(Context) calls this overload through super, so
        // without the flag onStandReady would run twice in one attach.
        if (!this.injected) {
            this.injected = true;
            StandCallback standCallback = (StandCallback) generatedComponent();
            SolroLioFragment solroLioFragment = (SolroLioFragment)this;
            standCallback.onStandReady(solroLioFragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            StandCallback standCallback = (StandCallback) generatedComponent();
            SolroLioFragment solroLioFragment = (SolroLioFragment)this;
            standCallback.onStandReady(solroLioFragment);
        }
    }
}
