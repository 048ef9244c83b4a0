/*
 * Zero-argument callback that starts a voice-over load for the held ArticleFragment2. It fetches
 * the fragment's view model and launches a LoadVoiceOverContinuation on that view model's
 * coroutine scope, returning Unit at once without waiting for the work.
 */
package app.article.observers;

import androidx.lifecycle.ViewModelKt;

import article.state.LoadVoiceOverContinuation;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityLaunchArticleCollector implements Function0 {
    public final ArticleFragment2 activity;

    public ActivityLaunchArticleCollector(ArticleFragment2 articleFragment2) {
        this.activity = articleFragment2;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] kPropertyArr = ArticleFragment2.delegates;
        ArticleFragment2 articleFragment2 = this.activity;
        Intrinsics.checkNotNullParameter(articleFragment2, "this$0");
        ArticleViewModel articleViewModel = articleFragment2.getArticleViewModel();
        // Launching in viewModelScope ties the job to the view model, so it is cancelled when the
        // view model is cleared rather than when the fragment's view goes away; DEFAULT start
        // schedules it immediately.
        BuildersKt.launch(ViewModelKt.getViewModelScope(articleViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVoiceOverContinuation(null, articleViewModel));
        return Unit.INSTANCE;
    }
}
