package solrolio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import nl.selsaren.pubble.solrolio.ui.SolroLioPagerFragment;

/**
 * Base of SolroLioPagerFragment. The casts to that type below throw ClassCastException for
 * any other subclass.
 */
public abstract class HiltSolroLioPagerFragment extends Fragment implements t7.b_2 {

    public q7.h_2 componentContext;
    public boolean componentContextReady;

    /**
     * volatile plus the lock and the second null check ensure at most one component manager is
     * built under concurrent e() calls.
     */
    public volatile q7.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltSolroLioPagerFragment() {
        this.injected = false;
    }

    public HiltSolroLioPagerFragment(int i) {
        super(i);
        this.injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        return inflater.cloneInContext(new q7.h_2(inflater, this));
    }

    public final void injectIfNeeded() {
        // componentContext is created only once. Later calls leave it and componentContextReady
        // unchanged.
        if (this.componentContext == null) {
            Context context1 = super.h();
            this.componentContext = new q7.h_2(context1, this);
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
        // injected makes this block run at most once across y and z.
        if (!this.injected) {
            this.injected = true;
            CustomProperty hiltStandCallback = (CustomProperty) e();
            SolroLioPagerFragment pagerFragment = (SolroLioPagerFragment)this;
            // Only the cast and getClass() run here. If e() returns null, this throws
            // NullPointerException.
            hiltStandCallback.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            CustomProperty hiltStandCallback= (CustomProperty) e();
            SolroLioPagerFragment pagerFragment = (SolroLioPagerFragment)this;
            hiltStandCallback.getClass();
        }
    }
}
