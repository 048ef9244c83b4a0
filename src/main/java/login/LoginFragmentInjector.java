package login;

/**
 * The generated component is cast to this type when a login fragment is attached; the fragment
 * has no injected members, so nothing is called on it.
 */
public interface LoginFragmentInjector {
}
