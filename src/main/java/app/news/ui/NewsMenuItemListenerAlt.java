package app.news.ui;

import app.config.NavigationDestination;

import android.view.MenuItem;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.news.ui.NewsFragment;

/**
 * On click, posts the alternate news menu route to the fragment's navigation view model.
 */
public final class NewsMenuItemListenerAlt implements MenuItem.OnMenuItemClickListener {
  public final NewsFragment fragment;

  public NewsMenuItemListenerAlt(NewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    S7.j_2<Object>[] properties = NewsFragment.delegatedProperties;
    NewsFragment fragment = this.fragment;
    L7.k.f("this$0", fragment);
    L7.k.f("it", item);
    ((NavigationViewModel) fragment.navigationViewModel$delegate.getValue())
        .postRoute(NavigationDestination.NewsMenuAltDestination.INSTANCE);
    // Returning true consumes the click, so no other handler runs for it.
    return true;
  }
}
