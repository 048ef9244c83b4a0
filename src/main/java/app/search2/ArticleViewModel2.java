package app.search2;

import nl.selsaren.pubble.search.ui.SearchFragment;

/**
 * The fragment component is cast to this to inject the search screen.
 */
public interface ArticleViewModel2 {
    void inject(SearchFragment searchFragment);
}
