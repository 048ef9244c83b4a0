package app.article.observers;

/**
 * The generated component is cast to this type when FontScaleDialogFragment is attached; the
 * fragment has no injected members, so nothing is called on it.
 */
public interface AppModule {
}
