/*
 * A Function0 that runs one of four small actions picked by kind: posting the download overview
 * route, retrying a downloads list adapter, creating a new ReadArticlesPagingSource, or submitting
 * consent choices. In the consent case it copies the ids of the selected items in the current
 * PlayerState into the view model's selectedIds flow and only then calls submit. The target's type
 * must match kind, since each branch casts it.
 */
package solrolio.ui;

import app.config.NavigationDestination;

import app.repository2.ReadArticlesPagingSource;
import app.repository2.ReadArticlesRepositoryImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.solrolio.ui.SolroLioPagerFragment;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;

import app.consent.pubble.PlayerState;
import model.ConsentItem;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;

public final class StandActionRunner implements Function0 {
    /**
     * 0, 1 and 2 pick their own cases; any other value runs the consent branch.
     */
    public final int kind;
    public final Object target;

    public StandActionRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // K7.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SolroLioPagerFragment solroLioPagerFragment = (SolroLioPagerFragment) this.target;
                KProperty<Object>[] kPropertyArr = SolroLioPagerFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(solroLioPagerFragment, "this$0");
                ((NavigationViewModel) solroLioPagerFragment.navigationViewModel.getValue()).postRoute(NavigationDestination.DownloadOverview.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) this.target;
                KProperty<Object>[] kPropertyArr2 = DownloadsOverviewFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
                // Kind 1 hands the retry to the adapter returned by getListAdapter; this runner
                // keeps no retry state.
                downloadsOverviewFragment.getListAdapter().retry();
                return Unit.INSTANCE;
            case 2:
                ReadArticlesRepositoryImpl readArticlesRepositoryImpl = (ReadArticlesRepositoryImpl) this.target;
                Intrinsics.checkNotNullParameter(readArticlesRepositoryImpl, "this$0");
                // Each call replaces the stored source with a new one built on the same api and
                // returns that new instance.
                readArticlesRepositoryImpl.pagingSource = new ReadArticlesPagingSource(readArticlesRepositoryImpl.api);
                return readArticlesRepositoryImpl.pagingSource;
            default:
                PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) this.target;
                KProperty<Object>[] kPropertyArr3 = PubbleConsentFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(pubbleConsentFragment, "this$0");
                PubbleConsentViewModel consentViewModel = pubbleConsentFragment.getViewModel();
                PlayerState playerState = (PlayerState) consentViewModel.playerState.getValue();
                // With no PlayerState yet, nothing is written or submitted, and Unit is still
                // returned.
                if (playerState != null) {
                    Iterable<ConsentItem> iterable = (Iterable) playerState.items;
                    // Collect the ids of all items that are selected.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : iterable) {
                        ConsentItem consentItem = (ConsentItem) obj2;
                        if (consentItem.isSelected) {
                            arrayList.add(obj2);
                        }
                    }
                    // Map the selected items to their ids, in list order.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // Example: items a (selected), b and c (selected) give ids [a.id, c.id].
                        arrayList2.add(((ConsentItem) it.next()).id);
                    }
                    // selectedIds receives the ids of the selected items, and duplicate ids
                    // collapse in the set. If no item is selected, an empty set is written and
                    // submit still runs.
                    MutableStateFlow mutableStateFlow = consentViewModel.selectedIds;
                    Set idSet = CollectionsKt.toSet(arrayList2);
                    // getClass acts as a null check on the flow: a null selectedIds throws
                    // NullPointerException before setValue is reached.
                    mutableStateFlow.getClass();
                    mutableStateFlow.setValue(idSet);
                    // submit is called only after the new set is already in selectedIds.
                    consentViewModel.submit();
                }
                return Unit.INSTANCE;
        }
    }
}
