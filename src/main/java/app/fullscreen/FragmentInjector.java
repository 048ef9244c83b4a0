/*
 * Injection entry that InjectableFragment casts its generated component to.
 */
package app.fullscreen;

import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

public interface FragmentInjector {
    void injectFragment(FullscreenWebViewFragment fullscreenWebViewFragment);
}
