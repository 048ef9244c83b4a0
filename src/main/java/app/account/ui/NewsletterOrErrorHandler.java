package app.account.ui;

import app.config.Newsletter;
import L7.k;
import S7.j_2;
import uistate.LoadState;
import e9.o0_2;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.s0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Two-argument callback shared by two fragments. A kind of 0 handles a newsletter toggle on the
 * account screen. Any other kind marks a web view load as failed. The fragment must match the
 * kind, or the cast throws ClassCastException.
 */
public final class NewsletterOrErrorHandler implements K7.p_2 {
    public final int kind;
    public final Fragment fragment;

    public NewsletterOrErrorHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object s(Object obj, Object obj2) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Newsletter newsletter = (Newsletter) obj;
                int intValue = ((Integer) obj2).intValue();
                j_2<Object>[] accountProperties = AccountFragment.bindingProperties;
                AccountFragment accountFragment = (AccountFragment) fragment;
                k.f("this$0", accountFragment);
                k.f("newsletter", newsletter);
                AccountViewModel accountViewModel = accountFragment.getAccountViewModel();
                List list = null;
                // The flag passed in decides which task starts: true subscribes, false
                // unsubscribes.
                if (newsletter.isSubscribed) {
                    int subscribeId = newsletter.id;
                    // Only one newsletter job is tracked. A stored earlier job gets e(null) before
                    // the field is overwritten with the new one.
                    o0_2 previousJob = accountViewModel.newsletterJob;
                    if (previousJob != null) {
                        previousJob.e(null);
                    }
                    accountViewModel.newsletterJob = Bb.h_2.h(s0_2.a(accountViewModel), null, null, new SubscribeToNewsletterTask(subscribeId, null, accountViewModel), 3);
                } else {
                    int unsubscribeId = newsletter.id;
                    o0_2 runningJob = accountViewModel.newsletterJob;
                    if (runningJob != null) {
                        runningJob.e(null);
                    }
                    accountViewModel.newsletterJob = Bb.h_2.h(s0_2.a(accountViewModel), null, null, new UnsubscribeFromNewsletterTask(unsubscribeId, null, accountViewModel), 3);
                }
                // Only a Success state carries a list. In any other state, list stays null when it
                // reaches k.c.
                Object value = accountViewModel.newsletters.d();
                LoadState.Success success = value instanceof LoadState.Success ? (LoadState.Success) value : null;
                if (success != null) {
                    list = (List) success.data;
                }
                k.c(list);
                ArrayList updated = y7.r_2.j0((Collection) list);
                // intValue must be a valid index into the list, or ArrayList.set throws
                // IndexOutOfBoundsException.
                updated.set(intValue, newsletter);
                // A new Success is posted so observers receive the list with the replaced entry.
                accountViewModel.newslettersMutable.k(new LoadState.Success<>(updated));
                return x7.r_2.a;
            default:
                // Request and response are only checked for null. Any failure switches the screen
                // to the generic error type.
                WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
                WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
                j_2<Object>[] webViewProperties = FullscreenWebViewFragment.bindingDelegates;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) fragment;
                k.f("this$0", fullscreenWebViewFragment);
                k.f("<unused var>", webResourceRequest);
                k.f("<unused var>", webResourceResponse);
                fullscreenWebViewFragment.getViewModel().setLoadState(new LoadState.Failure<>(ErrorViewType.GenericErrorType.INSTANCE));
                return x7.r_2.a;
        }
    }
}
