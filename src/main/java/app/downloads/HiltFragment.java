package app.downloads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;

/**
 * Base fragment that wraps the fragment's context for Hilt and injects the
 * {@link DownloadsOverviewFragment} once it is attached.
 */
public abstract class HiltFragment extends Fragment implements t7.b_2 {

    public final Object componentLock;
    public q7.h_2 componentManager;
    /**
     * The field is volatile, so the double-checked creation in e() hands other threads a fully
     * built holder.
     */
    public volatile q7.f_2 generatedComponentHolder;
    public boolean disableGetContext;
    public boolean injected;

    public HiltFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.F(savedInstanceState);
        // The inflater is cloned with a wrapping context, so views inflated through it see that
        // context.
        return layoutInflater.cloneInContext(new q7.h_2(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is built once. Later calls keep the first wrapper even if the base context
        // changes.
        if (componentManager == null) {
            componentManager = new q7.h_2(super.h(), this);
            disableGetContext = m7.a_2.a(super.h());
        }
    }

    @Override
    public final Object e() {
        if (generatedComponentHolder == null) {
            // The check is repeated under the lock, so only one holder is created even when two
            // threads both see null.
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new q7.f_2(this);
                }
            }
        }
        return generatedComponentHolder.e();
    }

    @Override
    public final Context h() {
        // With no base context, this returns null unless disableGetContext is set. Otherwise it
        // returns the wrapper, building it on first use.
        if (super.h() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final u0_2.b_2 i() {
        return p7.a_2.a(this, super.i());
    }

    @Override
    public final void y(Activity activity) {
        c0 = true;
        q7.h_2 contextWrapper = componentManager;
        // Attaching to a different activity fails this check, so the fragment must not be retained
        // across activities.
        A7.a_2.c(contextWrapper == null || q7.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach callbacks can reach this point. The injected flag makes injection run only
        // once.
        if (!injected) {
            injected = true;
            ((FragmentInjector) e()).inject((DownloadsOverviewFragment) this);
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) e()).inject((DownloadsOverviewFragment) this);
        }
    }
}
