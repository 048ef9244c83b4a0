/*
 * Applies a result or a view change chosen by kind, on the thread that runs it. Kind 0 delivers
 * DispatchRunnable's script or failure value to a callback, kind 1 forwards a value from one
 * object to another, and any other kind updates the pager navigation buttons.
 */
package app.dispatch;

import H0.w_2;

import K7.l_2;

import L7.k;

import binding.PagerControls;

import app.reader.PageDirection;

import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import n2.j_2;

public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public ViewUpdateRunnable(Object object, int arg1, Object obj) {
        this.kind = arg1;
        this.arg1 = object;
        this.arg2 = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l_2 function1 = (l_2) this.arg1;
                k.f("$callback", function1);
                function1.b(new x7.k<>(this.arg2));
                break;
            case 1:
                int value = ((w_2) this.arg1).c();
                ((w_2.a_2) this.arg2).a(value);
                break;
            default:
                PagerControls pagerControls = (PagerControls) this.arg1;
                k.f("$this_with", pagerControls);
                FrameLayout frameLayout = pagerControls.goNextPreviousContainer;
                j_2.a(frameLayout, null);
                k.e("goNextPreviousContainer", frameLayout);
                PageDirection pageDirection = (PageDirection) this.arg2;
                // Visibility uses 0 for VISIBLE and 8 for GONE: NONE hides the whole container,
                // PREVIOUS hides goNext, and NEXT hides goPrevious. So NEXT shows the container
                // with only goNext, and with NONE both buttons stay visible inside the hidden
                // container.
                frameLayout.setVisibility((pageDirection != PageDirection.NONE) ? 0 : 8);
                FloatingActionButton floatingActionButton = pagerControls.goNext;
                k.e("goNext", floatingActionButton);
                floatingActionButton.setVisibility((pageDirection != PageDirection.PREVIOUS) ? 0 : 8);
                FloatingActionButton floatingActionButton2 = pagerControls.goPrevious;
                k.e("goPrevious", floatingActionButton2);
                floatingActionButton2.setVisibility((pageDirection == PageDirection.NEXT) ? 8 : 0);
                break;
        }
    }
}
