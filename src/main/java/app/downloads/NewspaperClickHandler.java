/*
 * Turns a tap on a newspaper into navigation: the clicked item's id goes into a reader route
 * posted to the shared navigation view model, rather than the handler navigating directly.
 */
package app.downloads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

import app.config.Newspaper;
import app.config.NavigationDestination;

import kotlin.Unit;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;

/**
 * Posts a navigation route for the newspaper that was clicked.
 */
public final class NewspaperClickHandler implements Function1 {

    public final DownloadsOverviewFragment fragment;

    public NewspaperClickHandler(DownloadsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException for anything but a Newspaper, and the null check below rejects
        // a null item.
        Newspaper newspaper = (Newspaper) obj;
        KProperty<Object>[] properties = DownloadsOverviewFragment.bindingDelegates;
        DownloadsOverviewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(newspaper, "newspaper");
        ((NavigationViewModel) fragment.navigationViewModel.getValue()).postRoute(new NavigationDestination.NewspaperReaderFragment2(newspaper.id));
        return Unit.INSTANCE;
    }
}
