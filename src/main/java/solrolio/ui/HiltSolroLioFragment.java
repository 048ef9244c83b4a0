package solrolio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

/**
 * Base of SolroLioFragment. The casts to that type below throw ClassCastException for any
 * other subclass.
 */
public abstract class HiltSolroLioFragment extends Fragment implements t7.b_2 {

    public q7.h_2 componentContext;
    public boolean componentContextReady;

    /**
     * volatile plus the lock and the second null check ensure at most one component manager is
     * built under concurrent e() calls.
     */
    public volatile q7.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSolroLioFragment() {
    }

    public HiltSolroLioFragment(int i) {
        super(i);
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        return inflater.cloneInContext(new q7.h_2(inflater, this));
    }

    public final void injectIfNeeded() {
        // componentContext is created only once. Later calls leave it and componentContextReady
        // unchanged.
        if (this.componentContext == null) {
            Context context = super.h();
            this.componentContext = new q7.h_2(context, this);
            this.componentContextReady = m7.a_2.a(super.h());
        }
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new q7.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context h() {
        // Returns null only when the base context is null and componentContextReady was false.
        if (super.h() == null && !this.componentContextReady) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final u0_2.b_2 i() {
        return p7.a_2.a(this, super.i());
    }

    @Override
    public final void y(Activity activity) {
        c0 = true;
        q7.h_2 hiltContextWrapper = this.componentContext;
        // Fails if a wrapper built earlier belongs to a different Activity than this one.
        A7.a_2.c(hiltContextWrapper == null || q7.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // injected makes onStandReady run at most once, even though both y and z reach this block.
        if (!this.injected) {
            this.injected = true;
            StandCallback standCallback = (StandCallback) e();
            SolroLioFragment solroLioFragment = (SolroLioFragment)this;
            standCallback.onStandReady(solroLioFragment);
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            StandCallback standCallback = (StandCallback) e();
            SolroLioFragment solroLioFragment = (SolroLioFragment)this;
            standCallback.onStandReady(solroLioFragment);
        }
    }
}
