/*
 * Cancels a pending action by removing its runnable from the owner's handler, so a post of it that
 * has not yet run is dropped.
 */
package app.ui.callbacks;

import analytics.ActionRunnable;

import cancellation.Cancellable;

public final class CallbackRemover implements Cancellable {

    public final Runnable action;
    public final ImageTeaserHolder owner;

    public CallbackRemover(ImageTeaserHolder owner, ActionRunnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void cancel() {
        owner.handler.removeCallbacks(action);
    }
}
