package app.fragment.callbacks;

import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;

import x7.r_2;

/**
 * Does no work beyond returning the shared result value.
 */
public final class DeleteAccountPlaceholderB implements K7.a_2 {

    @Override
    public final Object e() {
        S7.j_2<Object>[] properties = DeleteAccountFragment.bindingPropertyRefs;
        return r_2.a;
    }
}
