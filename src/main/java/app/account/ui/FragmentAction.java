/*
 * Runs one of three no-argument actions chosen by kind, each on a target of a different class:
 * kind 0 clears a retention-period flag on an AccountViewModel, kind 1 reads the current query
 * from a WebAdvertisementsFragment's view model, and every other kind asks an ArticleFragment's
 * view model to load. Each kind must be paired with a target of the matching class, or the cast
 * throws ClassCastException.
 */
package app.account.ui;

import app.ads.adapter.WebAdvertisementsUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.webadvertisements.ui.WebAdvertisementsFragment;

public final class FragmentAction implements Function0 {
    public final Object target;
    /**
     * Any value other than 0 or 1 selects the article branch.
     */
    public final int kind;

    public FragmentAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and the default return Unit.INSTANCE while kind 1 returns the query object, so
        // callers must read the result according to the kind they built.
        switch (kind) {

            case 0: {
                // Resets the view model flag to false
                KProperty<Object>[] $$delegatedProperties1 = AccountFragment.bindingProperties;
                AccountViewModel it1 = (AccountViewModel) target;
                Intrinsics.checkNotNullParameter(it1, "$this_with");
                it1.mutableReadArticlesRetentionPeriod.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            }

            case 1: {
                // Returns the query of the current UI state
                KProperty<Object>[] $$delegatedProperties2 = WebAdvertisementsFragment.bindingDelegates;
                WebAdvertisementsFragment it2 = (WebAdvertisementsFragment) target;
                Intrinsics.checkNotNullParameter(it2, "this$0");
                // The state flow's current value is read once, so the result is a snapshot at
                // invoke time and later state changes do not reach a caller holding it.
                Object result = ((WebAdvertisementsUiState) it2.getViewModel().uiState.stateFlow.getValue()).queryData.query;
                return result;
            }

            default: {
                // Loads the article
                KProperty<Object>[] $$delegatedProperties3 = ArticleFragment.PROPERTIES;
                ArticleFragment it3 = (ArticleFragment) target;
                Intrinsics.checkNotNullParameter(it3, "this$0");
                // The view model is fetched through the fragment on each call, so load runs on
                // whatever view model the fragment holds at that moment.
                it3.getArticleViewModel().load();
                return Unit.INSTANCE;
            }
        }
    }
}
