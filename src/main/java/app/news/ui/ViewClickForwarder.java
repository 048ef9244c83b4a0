/*
 * Click listener that passes the clicked view to a stored Function1 and ignores its result.
 */
package app.news.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


import android.view.View;

import nl.selsaren.pubble.news.ui.NewsFragment;

public final class ViewClickForwarder implements View.OnClickListener {
  public final Function1 action;

  public ViewClickForwarder(Function1 action) {
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    Function1 action = this.action;
    // Throws NullPointerException if the stored action is null; otherwise the view goes straight
    // to invoke.
    Intrinsics.checkNotNullParameter(action, "$tmp0");
    action.invoke(view);
  }
}
