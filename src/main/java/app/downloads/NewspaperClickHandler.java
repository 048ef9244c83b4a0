package app.downloads;

import app.config.Newspaper;
import app.config.NavigationDestination;

import x7.r_2;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;

/**
 * Posts a navigation route for the newspaper that was clicked.
 */
public final class NewspaperClickHandler implements K7.l_2 {

    public final DownloadsOverviewFragment fragment;

    public NewspaperClickHandler(DownloadsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object b(Object obj) {
        // The clicked newspaper must be non-null. Only its id goes into the reader route.
        Newspaper newspaper = (Newspaper) obj;
        S7.j_2<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
        DownloadsOverviewFragment fragment = this.fragment;
        L7.k.f("this$0", fragment);
        L7.k.f("newspaper", newspaper);
        ((NavigationViewModel) fragment.navigationViewModel.getValue()).postRoute(new NavigationDestination.NewspaperReaderFragment2(newspaper.id));
        return r_2.a;
    }
}
