/*
 * Runs one of several zero-argument callbacks, chosen by an integer kind, on the stored target;
 * the target must have the type that kind expects. Kinds 0 and 1 push events into the fullscreen
 * web view and article view models. Kind 2 returns a data store file for consent storage. Every
 * other kind marks all consent items in the current player state as selected and saves them.
 */
package app.fullscreen;

import analytics.UtilityHelpers;

import android.content.Context;
import android.os.SystemClock;

import app.consent.pubble.PlayerState;

import consent.ConsentItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own case, and any other value,
     * negative included, takes the consent branch.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) this.target;
                KProperty<Object>[] fullscreenProperties = FullscreenWebViewFragment.$$delegatedProperties;
                // A fresh monotonic timestamp, so each trigger normally gives the flow a new value
                // rather than an equal one it would not emit.
                Long value = Long.valueOf(SystemClock.elapsedRealtimeNanos());
                MutableStateFlow progress = fullscreenWebViewFragment.getViewModel().progress;
                progress.setValue(value);
                result = Unit.INSTANCE;
                break;
            case 1:
                ArticleFragment articleFragment = (ArticleFragment) this.target;
                KProperty<Object>[] articleProperties = ArticleFragment.PROPERTIES;
                ArticleViewModel.postShareEvent(articleFragment.getViewModel());
                result = Unit.INSTANCE;
                break;
            case 2:
                Context context = (Context) this.target;
                // The result is whatever UtilityHelpers.getDataStoreFile returns for that name;
                // every other kind returns Unit.
                result = UtilityHelpers.getDataStoreFile(context, "pubble_consent");
                break;
            default:
                PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) this.target;
                KProperty<Object>[] consentProperties = PubbleConsentFragment.PROPERTIES;
                PubbleConsentViewModel viewModel = pubbleConsentFragment.getViewModel();
                PlayerState state = (PlayerState) viewModel.playerState.getValue();
                // Without a player state nothing is selected or saved.
                if (state != null) {
                    Iterable iterable = (Iterable) state.items;
                    // Sized from the item count when the items are a Collection, and 10 otherwise.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((ConsentItem) it.next()).id);
                    }
                    // Duplicate ids collapse into one entry, and the selection is replaced before
                    // saveConsents runs.
                    Set set = CollectionsKt.toSet(arrayList);
                    MutableStateFlow mutableStateFlow = viewModel.selectedConsents;
                    mutableStateFlow.setValue(set);
                    viewModel.saveConsents();
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
