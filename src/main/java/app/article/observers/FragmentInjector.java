package app.article.observers;

import nl.selsaren.pubble.article.ui.ArticleFragment;

/**
 * Cast target for the component GeneratedFragment gets from generatedComponent(); called at most once per fragment.
 */
public interface FragmentInjector {
    void inject(final ArticleFragment fragment);
}
