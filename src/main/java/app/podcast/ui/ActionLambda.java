/*
 * Runs one of several zero-argument actions, chosen by the int given to the constructor, on the
 * object captured with it. Each branch first casts that object to the type it expects, so a kind
 * paired with the wrong object throws ClassCastException. It then null-checks the object before
 * doing any work. Kinds 0 and 4 return new objects: a load-state adapter and a
 * PasswordFormBinding. The other branches trigger a retry, an analytics event, a state reset or a
 * coroutine launch, and then return Unit. Instances hold no mutable state, so every invoke repeats
 * its branch's work from scratch.
 */
package app.podcast.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ads.adapter.QueryData;
import app.extensions.ViewFinder;
import app.feed.viewholder.RetryLoadStateAdapter;
import app.search2.ArticleTeaserDelegate;
import app.ui.binding2.PasswordFormBinding;
import article.state.LoadVoiceOverContinuation;
import db.AnalyticsScreen;
import solrolio.ui.NewspapersAdapter;

import nl.selsaren.pubble.R;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.account.ui.login.LoginFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Each call to invoke re-runs the chosen branch, so kind 0, for example, builds a new adapter
 * every time rather than caching one.
 */
public final class ActionLambda implements Function0 {
    /**
     * Values 0 through 5 have their own cases, and every other value, negatives included, falls to
     * the default SolroLioFragment branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind: PodcastFragment for 0, SearchFragment for 1,
     * AccountViewModel for 2, WebAdvertisementsFragment for 3, LoginFragment for 4,
     * ArticleFragment for 5, and SolroLioFragment for any other kind.
     */
    public final Object value;

    public ActionLambda(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        // This local copy is reused as a scratch variable in the kind 3 loop, so the field itself
        // is never changed.
        Object value = this.value;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
                PodcastFragment podcastFragment = (PodcastFragment) value;
                // checkNotNullParameter throws a NullPointerException here when the captured
                // fragment is null, before any adapter is built.
                Intrinsics.checkNotNullParameter(podcastFragment, "this$0");
                // Every call wraps a new RetryLambda of kind 0 over the same fragment, so the
                // retry action and the returned adapter both point back to this fragment.
                return new RetryLoadStateAdapter(new RetryLambda(0, podcastFragment));
            case 1:
                KProperty<Object>[] kPropertyArr2 = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) value;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                ((ArticleTeaserDelegate) searchFragment.searchAdapter.getValue()).retry();
                // The retry call's result is ignored, and the caller always gets Unit.
                return Unit.INSTANCE;
            case 2:
                KProperty<Object>[] kPropertyArr3 = AccountFragment.bindingProperties;
                AccountViewModel accountViewModel = (AccountViewModel) value;
                Intrinsics.checkNotNullParameter(accountViewModel, "$this_with");
                // Only logs the ConfirmAlertDialog screen event and changes no other view model
                // state.
                accountViewModel.logScreenViewEvent(AnalyticsScreen.ConfirmAlertDialog);
                return Unit.INSTANCE;
            case 3:
                KProperty<Object>[] kPropertyArr4 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment webAdvertisementsFragment = (WebAdvertisementsFragment) value;
                Intrinsics.checkNotNullParameter(webAdvertisementsFragment, "this$0");
                // Every retry of the loop below reads viewModel.stateFlow again, so the update is
                // always applied to the most recent state.
                WebAdvertisementsViewModel viewModel = webAdvertisementsFragment.getViewModel();
                MutableStateFlow mutableStateFlow;
                // Retries until the state is swapped atomically
                do {
                    mutableStateFlow = viewModel.stateFlow;
                    // The state read here is the expected value for compareAndSet. If another
                    // writer changes the flow before the swap, the swap fails and the loop reads
                    // again, so no concurrent update is overwritten.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, QueryData.copy$default((QueryData) value, null, null, null, 7)));
                return Unit.INSTANCE;
            case 4:
                KProperty<Object>[] kPropertyArr5 = LoginFragment.delegatedProperties;
                Fragment loginFragment = (LoginFragment) value;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // requireView throws IllegalStateException when the fragment has no view, so this
                // kind works only while the view exists.
                View root = loginFragment.requireView();
                // missingId is set before each lookup. When a lookup returns null, it therefore
                // names the view that was absent: for example, if errorText is missing, the chain
                // falls through with missingId equal to R.id.errorText.
                int missingId = R.id.emailTextField;
                TextInputEditText emailTextField = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.emailTextField);
                if (emailTextField != null) {
                    missingId = R.id.emailTextFieldLayout;
                    // The email layout, error icon, title and welcome title are only checked for
                    // presence. Their views are not passed to the binding.
                    if (((TextInputLayout) ViewFinder.findChildViewById(root, R.id.emailTextFieldLayout)) != null) {
                        missingId = R.id.errorIcon;
                        if (((TextView) ViewFinder.findChildViewById(root, R.id.errorIcon)) != null) {
                            missingId = R.id.errorText;
                            TextView errorText = (TextView) ViewFinder.findChildViewById(root, R.id.errorText);
                            if (errorText != null) {
                                missingId = R.id.loginButton;
                                MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.loginButton);
                                if (materialCardView != null) {
                                    missingId = R.id.passwordButton;
                                    Button passwordButton = (Button) ViewFinder.findChildViewById(root, R.id.passwordButton);
                                    if (passwordButton != null) {
                                        missingId = R.id.passwordTextField;
                                        TextInputEditText passwordTextField = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.passwordTextField);
                                        if (passwordTextField != null) {
                                            missingId = R.id.passwordTextFieldLayout;
                                            TextInputLayout passwordTextFieldLayout = (TextInputLayout) ViewFinder.findChildViewById(root, R.id.passwordTextFieldLayout);
                                            if (passwordTextFieldLayout != null) {
                                                missingId = R.id.title;
                                                if (((TextView) ViewFinder.findChildViewById(root, R.id.title)) != null) {
                                                    missingId = R.id.welcomeTitle;
                                                    if (((TextView) ViewFinder.findChildViewById(root, R.id.welcomeTitle)) != null) {
                                                        missingId = R.id.toolbar;
                                                        MaterialToolbar welcomeToolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
                                                        if (welcomeToolbar != null) {
                                                            // The root is cast to CoordinatorLayout, so a root
                                                            // of any other type throws ClassCastException even
                                                            // when every child was found.
                                                            return new PasswordFormBinding((CoordinatorLayout) root, emailTextField, errorText, materialCardView, passwordButton, passwordTextField, passwordTextFieldLayout, welcomeToolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null. getResourceName turns the id
                // into its resource name for the exception message.
                String name = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            case 5:
                KProperty<Object>[] kPropertyArr6 = ArticleFragment.PROPERTIES;
                ArticleFragment articleFragment = (ArticleFragment) value;
                Intrinsics.checkNotNullParameter(articleFragment, "this$0");
                // The view model is taken from the fragment at call time, so the launch runs in
                // that model's scope.
                ArticleViewModel articleViewModel = articleFragment.getArticleViewModel();
                // Starts the voice-over load in the view model's scope. The
                // value returned does not depend on its outcome.
                BuildersKt.launch(ViewModelKt.getViewModelScope(articleViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVoiceOverContinuation(null, articleViewModel));
                return Unit.INSTANCE;
            default:
                KProperty<Object>[] kPropertyArr7 = SolroLioFragment.delegatedProperties;
                SolroLioFragment solroLioFragment = (SolroLioFragment) value;
                // Null-checked like the other branches before the adapter is touched.
                Intrinsics.checkNotNullParameter(solroLioFragment, "this$0");
                ((NewspapersAdapter) solroLioFragment.headerProvider.getValue()).retry();
                return Unit.INSTANCE;
        }
    }
}
