/*
 * Builds a dependency component for a bottom-sheet dialog fragment on demand, and routes the
 * fragment's context, layout inflater and view-model factory through it. The context wrapper is
 * made once, on the first onAttach or on a getContext call that has a base context, from what
 * super.getContext() returns. onGetLayoutInflater makes its own wrapper on each call.
 * generatedComponent builds its FragmentComponentManager at most once, under componentLock.
 * onAttach(Activity) checks that a later attach comes from the same activity as the existing
 * wrapper.
 */
package nl.selsaren.pubble.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of SelectorDialogFragment, which has nothing to inject: it wraps the fragment's context
 * and layout inflater in its component and gives its view models the Hilt factory.
 */
public abstract class HiltSelectorDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager fully set by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Null until initializeComponentContext first runs; nothing here clears it, so a re-attach keeps
   * the first wrapper.
   */
  public ContextWrapper componentContext;
  /**
   * False until the wrapper is built, then read from FragmentGetContextFix for the base context.
   */
  public boolean disableGetContextFix;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater onto a new wrapper around it and this fragment, made fresh on every
    // call.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // With no base context this returns null, unless the flag is already true; the flag is only
    // set once a wrapper exists, so that earlier wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The body runs once; later calls keep the first wrapper and flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the second check inside the lock stops two threads from each creating a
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in DefaultViewModelFactories' fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with this message when a wrapper from an earlier attach belongs to a different
    // activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The Context form does no activity check; it only builds the wrapper if none exists yet.
    initializeComponentContext();
  }
}
