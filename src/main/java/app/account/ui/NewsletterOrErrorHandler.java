/*
 * Implements a two-argument callback whose branch is picked by kind, with fragment cast to the
 * type that branch needs. Kind 0 handles a newsletter toggle for AccountFragment. It replaces the
 * view model's single tracked job with a subscribe or unsubscribe task launched in the view model
 * scope. It then writes the newsletter into a copy of the current Success list at the given index
 * and publishes that copy. Any other kind reacts to a web resource error in
 * FullscreenWebViewFragment by setting its load state to a generic failure. Both branches return
 * Unit.INSTANCE.
 */
package app.account.ui;

import app.config.Newsletter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import uistate.LoadState;
import kotlinx.coroutines.Job;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NewsletterOrErrorHandler implements Function2 {
    public final int kind;
    public final Fragment fragment;

    public NewsletterOrErrorHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Newsletter newsletter = (Newsletter) obj;
                // Position of the toggled newsletter in the current list; set throws
                // IndexOutOfBoundsException if it is outside that list.
                int intValue = ((Integer) obj2).intValue();
                KProperty<Object>[] accountProperties = AccountFragment.bindingProperties;
                AccountFragment accountFragment = (AccountFragment) fragment;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                Intrinsics.checkNotNullParameter(newsletter, "newsletter");
                AccountViewModel accountViewModel = accountFragment.getAccountViewModel();
                List list = null;
                // The incoming newsletter's isSubscribed picks the direction. True launches
                // SubscribeToNewsletterTask and false launches UnsubscribeFromNewsletterTask, each
                // with the newsletter id and the view model.
                if (newsletter.isSubscribed) {
                    int subscribeId = newsletter.id;
                    // Only one newsletter job is tracked. A stored earlier job is cancelled before
                    // the field is overwritten with the new one.
                    Job previousJob = accountViewModel.newsletterJob;
                    if (previousJob != null) {
                        previousJob.cancel((CancellationException) null);
                    }
                    // With an empty context and CoroutineStart.DEFAULT the task is scheduled at
                    // once in viewModelScope, so it is cancelled when the view model is cleared.
                    accountViewModel.newsletterJob = BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeToNewsletterTask(subscribeId, null, accountViewModel));
                } else {
                    int unsubscribeId = newsletter.id;
                    // Same cancel-then-replace step as the subscribe branch, so toggling quickly
                    // aborts the earlier request before the new one starts.
                    Job runningJob = accountViewModel.newsletterJob;
                    if (runningJob != null) {
                        runningJob.cancel((CancellationException) null);
                    }
                    accountViewModel.newsletterJob = BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnsubscribeFromNewsletterTask(unsubscribeId, null, accountViewModel));
                }
                // Only a Success state carries a list. In any other state, list stays null when it
                // reaches checkNotNull.
                Object value = accountViewModel.newsletters.getValue();
                LoadState.Success success = value instanceof LoadState.Success ? (LoadState.Success) value : null;
                if (success != null) {
                    list = (List) success.data;
                }
                Intrinsics.checkNotNull(list);
                // A mutable copy is edited, not the list held in the state. For example, with
                // three newsletters and intValue 1, only the middle entry is replaced, and entries
                // 0 and 2 are kept.
                ArrayList updated = (ArrayList) CollectionsKt.toMutableList((Collection) list);
                updated.set(intValue, newsletter);
                // The new state is published right after the job is launched, without waiting for
                // it, so observers of newsletters see the toggled value at once.
                accountViewModel.newslettersMutable.setValue(new LoadState.Success<>(updated));
                return Unit.INSTANCE;
            default:
                WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
                WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
                KProperty<Object>[] webViewProperties = FullscreenWebViewFragment.bindingDelegates;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) fragment;
                Intrinsics.checkNotNullParameter(fullscreenWebViewFragment, "this$0");
                // Neither the request nor the response is read, so every reported error leads to
                // the same generic error view.
                Intrinsics.checkNotNullParameter(webResourceRequest, "<unused var>");
                Intrinsics.checkNotNullParameter(webResourceResponse, "<unused var>");
                fullscreenWebViewFragment.getViewModel().setLoadState(new LoadState.Failure<>(ErrorViewType.GenericErrorType.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
