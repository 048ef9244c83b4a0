package app.news.ui;

/**
 * BaseHiltFragment casts its component to this once, on attach; NewsFragment has nothing to
 * inject.
 */
public interface NewsFragmentInjector {
}
