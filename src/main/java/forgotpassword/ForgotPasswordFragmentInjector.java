package forgotpassword;

/**
 * The generated component is cast to this type when the forgot-password fragment is attached; the
 * fragment has no injected members, so nothing is called on it.
 */
public interface ForgotPasswordFragmentInjector {
}
