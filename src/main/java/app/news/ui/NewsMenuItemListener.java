/*
 * Menu click listener that posts the NewsMenuDestination route to the NewsFragment's navigation
 * view model.
 */
package app.news.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.config.NavigationDestination;

import android.view.MenuItem;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.news.ui.NewsFragment;

public final class NewsMenuItemListener implements MenuItem.OnMenuItemClickListener {
  public final NewsFragment fragment;

  public NewsMenuItemListener(NewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    NewsFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(item, "it");
    fragment.getNavigationViewModel()
        .postRoute(NavigationDestination.NewsMenuDestination.INSTANCE);
    // Returning true reports the click as handled, so no other menu handling runs for this item.
    return true;
  }
}
