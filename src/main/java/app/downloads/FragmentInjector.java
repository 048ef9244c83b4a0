package app.downloads;

import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewFragment;

/**
 * Injects the dependencies of a {@link DownloadsOverviewFragment}.
 */
public interface FragmentInjector {

    /**
     * HiltFragment calls this at most once per fragment instance, guarded by its injected flag.
     */
    void inject(DownloadsOverviewFragment fragment);
}
