/*
 * Base fragment that attaches a Hilt component to AccountDeletedFragment. Either onAttach overload
 * builds a context wrapper tied to this fragment, resolves the component once and checks that this
 * instance really is an AccountDeletedFragment. The same wrapper is returned by getContext and
 * used by the inflater from onGetLayoutInflater, so callers and inflated views see the
 * component-aware context. getDefaultViewModelProviderFactory sends view-model creation through
 * Hilt. The component manager is created lazily under a lock, and the injected flag stops the
 * resolution step from repeating on later attaches.
 */
package app.fragment.callbacks;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.account.ui.deleteaccount.AccountDeletedFragment;

public abstract class AccountDeletedHiltBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentManager from the context at attach time; a non-null value also
     * means the fragment has been attached before.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is resolved only on the first attach,
     * whichever overload the framework calls.
     */
    public boolean injected = false;
    public boolean usesGetContextFix;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponent;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A later attach must land on the same activity as the existing wrapper; attaching this
        // instance to a different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // the component is resolved once on first attach
            AccountDeletedComponent component = (AccountDeletedComponent) generatedComponent();
            AccountDeletedFragment fragment = (AccountDeletedFragment) this;
            // The casts throw ClassCastException if the component or this fragment has another
            // type, and getClass() dereferences the component, so a null component throws.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read when the wrapper is built; getContext uses it to decide whether to return null
            // once the fragment itself has no context.
            this.usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            AccountDeletedComponent component = (AccountDeletedComponent) generatedComponent();
            AccountDeletedFragment fragment = (AccountDeletedFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no underlying context and the flag false this returns null, as a detached fragment
        // would; otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.usesGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    public AccountDeletedHiltBase() {
    }

    public AccountDeletedHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
