/*
 * Injection contract that fills a GridFragment's dependencies when it attaches.
 */
package app.ui.fragments;

import nl.selsaren.pubble.grid.ui.GridFragment;

public interface GridFragmentInjector {
    void inject(GridFragment gridFragment);
}
