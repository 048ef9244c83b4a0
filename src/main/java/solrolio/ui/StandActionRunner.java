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

import h9.o0_2;

/**
 * Holds four unrelated actions. kind picks the action, and target must be the matching type, or
 * the cast throws ClassCastException.
 */
public final class StandActionRunner implements K7.a_2 {
    public final int kind;
    public final Object target;

    public StandActionRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // K7.a_2
    public final Object e() {
        // Any kind other than 0, 1 or 2 falls to the consent case, so target is then cast to
        // PubbleConsentFragment.
        switch (this.kind) {
            case 0:
                SolroLioPagerFragment solroLioPagerFragment = (SolroLioPagerFragment) this.target;
                S7.j_2<Object>[] kPropertyArr = SolroLioPagerFragment.propertyDelegates;
                L7.k.f("this$0", solroLioPagerFragment);
                ((NavigationViewModel) solroLioPagerFragment.navigationViewModel.getValue()).postRoute(NavigationDestination.DownloadOverview.INSTANCE);
                return x7.r_2.a;
            case 1:
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) this.target;
                S7.j_2<Object>[] kPropertyArr2 = DownloadsOverviewFragment.bindingDelegates;
                L7.k.f("this$0", downloadsOverviewFragment);
                downloadsOverviewFragment.getListAdapter().C();
                return x7.r_2.a;
            case 2:
                ReadArticlesRepositoryImpl readArticlesRepositoryImpl = (ReadArticlesRepositoryImpl) this.target;
                L7.k.f("this$0", readArticlesRepositoryImpl);
                // Each call builds a fresh paging source, stores it on the repository in place of
                // the previous one, and returns it.
                readArticlesRepositoryImpl.pagingSource = new ReadArticlesPagingSource(readArticlesRepositoryImpl.api);
                return readArticlesRepositoryImpl.pagingSource;
            default:
                PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) this.target;
                S7.j_2<Object>[] kPropertyArr3 = PubbleConsentFragment.delegatedProperties;
                L7.k.f("this$0", pubbleConsentFragment);
                PubbleConsentViewModel consentViewModel = pubbleConsentFragment.getViewModel();
                PlayerState playerState = (PlayerState) consentViewModel.playerState.d();
                // With no player state yet, nothing is written and submit is not called.
                if (playerState != null) {
                    Iterable<ConsentItem> iterable = (Iterable) playerState.items;
                    // Collect the ids of all items that are not selected.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : iterable) {
                        ConsentItem consentItem = (ConsentItem) obj2;
                        if (!consentItem.isSelected) {
                            arrayList.add(obj2);
                        }
                    }
                    // Map the unselected items to their ids, in list order.
                    ArrayList arrayList2 = new ArrayList(y7.l_2.l(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((ConsentItem) it.next()).id);
                    }
                    // selectedIds receives the ids of the unselected items, and duplicate ids
                    // collapse in the set. If every item is selected, an empty set is written and
                    // submit still runs.
                    o0_2 mutableStateFlow = consentViewModel.selectedIds;
                    Set idSet = y7.r_2.m0(arrayList2);
                    mutableStateFlow.getClass();
                    mutableStateFlow.i(null, idSet);
                    // The set is written before submit is called.
                    consentViewModel.submit();
                }
                return x7.r_2.a;
        }
    }
}
