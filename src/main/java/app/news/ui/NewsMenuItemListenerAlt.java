/*
 * Menu click listener that posts the NewsMenuAltDestination route to the NewsFragment's navigation
 * view model, otherwise matching NewsMenuItemListener.
 */
package app.news.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.config.NavigationDestination;

import android.view.MenuItem;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.news.ui.NewsFragment;

public final class NewsMenuItemListenerAlt implements MenuItem.OnMenuItemClickListener {
  public final NewsFragment fragment;

  public NewsMenuItemListenerAlt(NewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    NewsFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Both null checks throw NullPointerException before any route is posted.
    Intrinsics.checkNotNullParameter(item, "it");
    fragment.getNavigationViewModel()
        .postRoute(NavigationDestination.NewsMenuAltDestination.INSTANCE);
    return true;
  }
}
