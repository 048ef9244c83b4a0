package app.podcast.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.s0_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ads.adapter.QueryData;
import app.extensions.CoroutineLauncher;
import app.extensions.ViewFinder;
import app.feed.viewholder.LoadStateAdapter;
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

/**
 * Seven behaviours picked by kind: podcast retry adapter, search adapter C(), screen-view log,
 * query reset, login form binding, voice-over load, and newspapers adapter C(). value must be the
 * type its kind casts to.
 */
public final class ActionLambda implements K7.a_2 {
    public final int kind;
    public final Object value;

    public ActionLambda(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object e() {
        Object value = this.value;
        switch (this.kind) {
            case 0:
                S7.j_2<Object>[] kPropertyArr = PodcastFragment.bindingDelegates;
                PodcastFragment podcastFragment = (PodcastFragment) value;
                L7.k.f("this$0", podcastFragment);
                // The retry callback captures this fragment, so the adapter keeps it reachable.
                return new LoadStateAdapter(new RetryLambda(0, podcastFragment));
            case 1:
                S7.j_2<Object>[] kPropertyArr2 = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) value;
                L7.k.f("this$0", searchFragment);
                ((ArticleTeaserDelegate) searchFragment.searchAdapter.getValue()).C();
                return x7.r_2.a;
            case 2:
                S7.j_2<Object>[] kPropertyArr3 = AccountFragment.bindingProperties;
                AccountViewModel accountViewModel = (AccountViewModel) value;
                L7.k.f("$this_with", accountViewModel);
                // Logs the ConfirmAlertDialog screen view every time it is invoked.
                accountViewModel.logScreenViewEvent(AnalyticsScreen.ConfirmAlertDialog);
                return x7.r_2.a;
            case 3:
                S7.j_2<Object>[] kPropertyArr4 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment webAdvertisementsFragment = (WebAdvertisementsFragment) value;
                L7.k.f("this$0", webAdvertisementsFragment);
                WebAdvertisementsViewModel viewModel = webAdvertisementsFragment.getViewModel();
                h9.o0_2 mutableStateFlow;
                // Retries until the state is swapped atomically
                do {
                    // The flow and its value are read again on every pass, so each attempt copies
                    // the newest state.
                    mutableStateFlow = viewModel.stateFlow;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.h(value, QueryData.copy$default((QueryData) value, null, null, null, 7)));
                return x7.r_2.a;
            case 4:
                S7.j_2<Object>[] kPropertyArr5 = LoginFragment.delegatedProperties;
                Fragment loginFragment = (LoginFragment) value;
                L7.k.f("this$0", loginFragment);
                View root = loginFragment.V();
                // missingId always holds the id being looked up, so the message names the first
                // missing view.
                int missingId = R.id.emailTextField;
                TextInputEditText emailTextField = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.emailTextField);
                if (emailTextField != null) {
                    missingId = R.id.emailTextFieldLayout;
                    // emailTextFieldLayout, errorIcon, title and welcomeTitle must exist but are
                    // not passed to the binding.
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
                                                            // Eleven views are required but only seven are kept.
                                                            // root is cast to CoordinatorLayout only after every
                                                            // lookup succeeds.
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
                String name = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            case 5:
                S7.j_2<Object>[] kPropertyArr6 = ArticleFragment.PROPERTIES;
                ArticleFragment articleFragment = (ArticleFragment) value;
                L7.k.f("this$0", articleFragment);
                ArticleViewModel articleViewModel = articleFragment.getArticleViewModel();
                // Starts the voice-over load in the scope given by s0_2.a for the view model. The
                // value returned does not depend on its outcome.
                CoroutineLauncher.launch$default(s0_2.a(articleViewModel), null, null, new LoadVoiceOverContinuation(null, articleViewModel), 3);
                return x7.r_2.a;
            default:
                S7.j_2<Object>[] kPropertyArr7 = SolroLioFragment.delegatedProperties;
                SolroLioFragment solroLioFragment = (SolroLioFragment) value;
                L7.k.f("this$0", solroLioFragment);
                ((NewspapersAdapter) solroLioFragment.headerProvider.getValue()).C();
                return x7.r_2.a;
        }
    }
}
