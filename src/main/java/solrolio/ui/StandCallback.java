package solrolio.ui;

import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

/**
 * Single-method callback that hands a SolroLioFragment to its implementer.
 */
public interface StandCallback {
    void onStandReady(SolroLioFragment solroLioFragment);
}
