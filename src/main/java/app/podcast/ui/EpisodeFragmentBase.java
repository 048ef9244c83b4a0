/*
 * Base for the podcast episode fragment that sets up injection through Hilt's fragment component
 * manager. On attach it builds a wrapped context once, creates the component lazily and hands the
 * fragment to a FragmentConsumer exactly once. getContext returns that same wrapped context, and
 * layout inflation uses a wrapper made for this fragment. View models come from a factory that
 * Hilt wraps around the default one.
 */
package app.podcast.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

public abstract class EpisodeFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EpisodeFragmentBase() {}

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see a context wrapped for it, not the plain host
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // This runs only once: later calls keep the first wrapper and flag, so the context from
        // the first attach stays in effect.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check stops two threads that both saw null from each creating a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, so reattaching
        // to a different activity fails this check.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentConsumer) generatedComponent()).onFragment((PodcastEpisodeFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentConsumer) generatedComponent()).onFragment((PodcastEpisodeFragment) this);
    }

    @Override
    public final Context getContext() {
        // Once super's context is null, as after detach, this returns null, unless the flag read
        // in ensureComponentManager is set; in that case the existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.contextWrapper;
    }

    public EpisodeFragmentBase(int i) {
        super(i);
    }
}
