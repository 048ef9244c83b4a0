package app.news.ui;

import actions.ViewClickAction;

import android.view.View;

import nl.selsaren.pubble.news.ui.NewsFragment;

/**
 * Passes the clicked view to the wrapped action and discards the action's result.
 */
public final class ViewClickForwarder implements View.OnClickListener {
  public final K7.l_2 action;

  public ViewClickForwarder(ViewClickAction action) {
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    S7.j_2<Object>[] properties = NewsFragment.delegatedProperties;
    K7.l_2 action = this.action;
    L7.k.f("$tmp0", action);
    action.b(view);
  }
}
