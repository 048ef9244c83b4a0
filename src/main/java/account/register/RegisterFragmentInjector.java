package account.register;

/**
 * The generated component is cast to this type when the register fragment is attached; the
 * fragment has no injected members, so nothing is called on it.
 */
public interface RegisterFragmentInjector {
}
