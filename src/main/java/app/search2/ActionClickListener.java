/*
 * Click listener that runs one of three actions, picked by the integer given at construction. The
 * object passed alongside is the action's target, and its type must match the branch. Action 0
 * starts a coroutine that deletes stored search keywords through the search view model. Action 1
 * empties the edit text held by a ClearTextEndIconDelegate and then calls its q. Any other value
 * invokes a no-argument callback.
 */
package app.search2;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.search.ui.SearchViewModel;
import u5.ClearTextEndIconDelegate;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value falls through to the callback
     * branch.
     */
    public final int action;
    /**
     * Must be a SearchFragment for 0, a ClearTextEndIconDelegate for 1 and a Function0 otherwise,
     * or onClick throws ClassCastException.
     */
    public final Object obj;

    public ActionClickListener(int action, Object obj) {
        this.action = action;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.obj;
        switch (this.action) {
            case 0:
                KProperty<Object>[] kPropertyArr = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) obj;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                SearchViewModel viewModel = searchFragment.getViewModel();
                // The job is launched in the view model's scope, so the click returns at once and
                // the deletion runs on without tying up the click.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSearchKeywordsJob(viewModel, null));
                return;
            case 1:
                ClearTextEndIconDelegate endIconDelegate = (ClearTextEndIconDelegate) obj;
                EditText editText = endIconDelegate.i;
                // If the delegate has no edit text, the click does nothing at all, and q is not
                // called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable is skipped, but q is still called afterwards.
                    if (text != null) {
                        text.clear();
                    }
                    endIconDelegate.q();
                    return;
                }
                return;
            default:
                Function0 clicked = (Function0) obj;
                Intrinsics.checkNotNullParameter(clicked, "$clicked");
                clicked.invoke();
                return;
        }
    }
}
