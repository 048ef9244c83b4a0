/*
 * Base fragment that supplies a Hilt context wrapper for getContext and layout inflation, and
 * lazily creates the fragment component. On the first attach it resolves the NewsFragmentInjector
 * component. The wrapper is created at most once and reused afterwards; the Activity overload of
 * onAttach rejects a different activity. Subclasses are assumed to be NewsFragment, since both
 * attach paths cast this to it.
 */
package app.news.ui;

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

import nl.selsaren.pubble.news.ui.NewsFragment;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the manager published inside the lock is visible to threads that read it without
   * locking.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so the injector lookup happens only on the first attach.
   */
  public boolean fragmentInjected = false;
  public ContextWrapper componentContext;
  /**
   * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
   * host context is gone.
   */
  public boolean hiltInjected;

  public BaseHiltFragment() {
  }

  public BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Inflated views receive the Hilt wrapper as their context instead of the plain host context.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and hiltInjected is false; otherwise the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !hiltInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    // Once built, the wrapper is kept, so later calls never re-read the host context or the flag.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager under a lock
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second null check stops two threads from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory wraps the default factory from the Fragment superclass.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  // Make sure the context wrapper exists before injecting.
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when an existing wrapper belongs to a different activity than
    // the one now attaching.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    // On later attaches this block is skipped, so generatedComponent is not cast again.
    if (!fragmentInjected) {
      fragmentInjected = true;
      // Resolves the injector once; NewsFragment has nothing to inject
      NewsFragmentInjector codegenInjection = (NewsFragmentInjector) generatedComponent();
      NewsFragment fragment = (NewsFragment) this;
    }
  }

  // Make sure the context wrapper exists before injecting.
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this path has no check that the context matches an existing
    // wrapper.
    ensureComponentContext();
    if (!fragmentInjected) {
      fragmentInjected = true;
      // Resolves the injector once; NewsFragment has nothing to inject
      NewsFragmentInjector component = (NewsFragmentInjector) generatedComponent();
      NewsFragment fragment = (NewsFragment) this;
    }
  }
}
