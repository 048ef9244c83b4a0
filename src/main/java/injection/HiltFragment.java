/*
 * Base fragment that connects to a Hilt fragment component. It wraps the fragment's context and
 * layout inflater so lookups go through the component, and it creates the component manager
 * lazily. It injects the fragment once, on the first attach. getContext and both onAttach
 * overloads go through ensureContext, which builds the context wrapper on first use. Injection
 * casts this to NewspaperReaderFragment, so any other subclass fails that cast.
 */
package injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.solrolio.ui.reader.NewspaperReaderFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set before the inject call, so a later onAttach does not inject a second time.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean contextInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltFragment() {}

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the Hilt get-context fix is disabled for this context. getContext
            // uses this flag to decide whether to keep returning the wrapper once the fragment has
            // no context.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock over the volatile field creates exactly one
        // FragmentComponentManager, even when several first calls run at once.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment has no context, null is returned unless the fix flag was recorded as
        // disabled, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails if an existing wrapper belongs to a different activity, because the component
        // stays tied to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((NewspaperReaderFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((NewspaperReaderFragment) this);
        }
    }

    public HiltFragment(int i) {
        super(i);
    }


}
