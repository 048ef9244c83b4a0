/*
 * Cast target of GeneratedSupportFragment's component; it injects an ArticleFragment2 on first
 * attach.
 */
package app.article.observers;

import nl.selsaren.pubble.article.ui.ArticleFragment2;

public interface ActivityInjector {
    void inject(final ArticleFragment2 activity);
}
