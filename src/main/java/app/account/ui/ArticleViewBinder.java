/*
 * Runs one of two actions on invoke, chosen by the kind given at construction. Kind 0 treats
 * target as an AccountViewModel and sets its dialog-visible value to false. Any other kind treats
 * target as an ArticleFragment, resolves that fragment's required child views and returns them
 * wrapped in a WebViewLayoutBinding. A target of the wrong class for its kind throws
 * ClassCastException at the cast.
 */
package app.account.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import webpage.ToolbarBinding;
import webpage.WebViewLayoutBinding;
import app.extensions.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core.webview.PubbleAppWebView;
import nl.selsaren.pubble.core_ui.error.ErrorView;

public final class ArticleViewBinder implements Function0 {
    /**
     * Held as Object because its class depends on kind; it is cast only inside the branch that
     * matches.
     */
    public final Object target;
    public final int kind;

    public ArticleViewBinder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 reaches the article branch, including negative values.
        switch (kind) {

            case 0: {
                // Resets the view model flag to false
                KProperty<Object>[] $$delegatedProperties = AccountFragment.bindingProperties;
                AccountViewModel it = (AccountViewModel) target;
                Intrinsics.checkNotNullParameter(it, "$this_with");
                it.mutableDialogVisible.setValue(Boolean.valueOf(false));
                // Unit.INSTANCE is returned because Function0 must produce an Object.
                return Unit.INSTANCE;
            }

            default: {
                // Binds the views of the article layout
                KProperty<Object>[] $$delegatedProperties = ArticleFragment.PROPERTIES;
                ArticleFragment it = (ArticleFragment) target;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // id always holds the ID being looked up, so a failure message resolves the name
                // of the view that was actually missing; getResourceName throws
                // Resources.NotFoundException if the ID is unknown to those resources.
                int id = 2131361901;
                // requireView throws IllegalStateException when the fragment has no view, so this
                // branch works only while the fragment's view exists.
                View rootView3 = it.requireView();
                // The result is cast before the null test, so a view of another class under this
                // ID throws ClassCastException rather than the missing-view message.
                if ((AppBarLayout) ViewFinder.findView(rootView3, 2131361901) == null) {
                    String name = rootView3.getResources().getResourceName(id);
                    String test = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test);
                }
                id = 2131362134;
                ErrorView errorView = (ErrorView) ViewFinder.findView(rootView3, 2131362134);
                if (errorView == null) {
                    String name = rootView3.getResources().getResourceName(id);
                    String test = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test);
                }
                id = 2131362284;
                // The toolbar is fetched as a plain View so the null test runs before the cast to
                // MaterialToolbar; a view of another class then fails at the cast.
                View view = ViewFinder.findView(rootView3, 2131362284);
                if (view == null) {
                    String name = rootView3.getResources().getResourceName(id);
                    String test = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test);
                }
                MaterialToolbar materialToolbar4 = (MaterialToolbar) view;
                // The same toolbar fills both constructor slots, as the root of its own binding
                // and as its toolbar.
                ToolbarBinding toolbarBinding = new ToolbarBinding(
                        materialToolbar4,
                        materialToolbar4);
                id = 2131362580;
                LinearProgressIndicator linearProgressIndicator4 = (LinearProgressIndicator) ViewFinder.findView(rootView3, 2131362580);
                if (linearProgressIndicator4 == null) {
                    String name = rootView3.getResources().getResourceName(id);
                    String test = "Missing required view with ID: ".concat(name);
                    throw new NullPointerException(test);
                }
                id = 2131362858;
                PubbleAppWebView pubbleAppWebView2 = (PubbleAppWebView) ViewFinder.findView(rootView3, 2131362858);
                // The web view is the last required child; only when it is found is the binding
                // built, otherwise the code after this block reports its ID.
                if (pubbleAppWebView2 != null) {
                    // The root view is cast to ConstraintLayout here, so a root of another class
                    // throws ClassCastException even after every child was found.
                    WebViewLayoutBinding b2 = new WebViewLayoutBinding((ConstraintLayout) rootView3, (ErrorView) errorView, toolbarBinding, linearProgressIndicator4, (PubbleAppWebView) pubbleAppWebView2);
                    return b2;
                }
                String name = rootView3.getResources().getResourceName(id);
                String test = "Missing required view with ID: ".concat(name);
                throw new NullPointerException(test);
            }
        }
    }
}
