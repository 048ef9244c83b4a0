package app.fragment.callbacks;

/**
 * The generated component is cast to this type when DeleteAccountFragment is attached; the
 * fragment has no injected members, so nothing is called on it.
 */
public interface DatedTeaserHolder {
}
