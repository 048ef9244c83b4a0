/*
 * Adapts one stored object to four unrelated callbacks: long clicks, window-inset dispatch, task
 * results and swipe-to-refresh. Each callback casts the shared target to the type it needs and
 * forwards to it. An instance therefore serves only the callback that matches the type it was
 * built with, and any other callback throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.perf.config.RemoteConfigManager;

import app.functions.TwoArgFunction;
import app.gestures.LongClickHandler;
import app.insets.OnApplyWindowInsetsListener;
import app.insets.WindowInsetsCompat;
import app.mynews.teaser.SavedArticlesFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.ResultListener;
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;

public final class CallbackAdapter implements OnApplyWindowInsetsListener, LongClickHandler, ResultListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held untyped; its runtime type decides which of the callbacks below can run without a failed
     * cast.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override // app.gestures.LongClickHandler
    public boolean onLongClick(View view) {
        int i = BottomSheetDragHandleView.DEF_STYLE_RES;
        // The long click counts as consumed exactly when the handle view reports that it expanded
        // or collapsed its sheet.
        return ((BottomSheetDragHandleView) this.target).expandOrCollapseBottomSheetIfPossible();
    }

    @Override // app.insets.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        KProperty<Object>[] delegatedProperties = ImageGalleryDialogFragment.propertyDelegates;
        TwoArgFunction twoArgFunction = (TwoArgFunction) this.target;
        // Both checks throw before the function runs when the target or the view is null; the
        // insets argument is passed on unchecked.
        Intrinsics.checkNotNullParameter(twoArgFunction, "$tmp0");
        Intrinsics.checkNotNullParameter(view, "p0");
        // Whatever the function returns is cast to WindowInsetsCompat and handed back as the
        // insets to use.
        return (WindowInsetsCompat) twoArgFunction.invoke(view, insets);
    }

    @Override // app.tasks.ResultListener
    public void onResult(Object obj) {
        // The result must be a Boolean or null, otherwise the cast throws ClassCastException
        // before the call.
        RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        KProperty<Object>[] delegatedProperties = SavedArticlesFragment.delegatedProperties;
        SavedArticlesFragment fragment = (SavedArticlesFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The pull-to-refresh gesture is answered by asking the fragment's adapter to refresh.
        fragment.getAdapter().refresh();
    }
}
