/*
 * Function0 whose invoke only reads DeleteAccountFragment's static property-reference array, which
 * initializes that class if needed, and then returns Unit.
 */
package app.fragment.callbacks;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;

import kotlin.Unit;

public final class DeleteAccountPlaceholderA implements Function0 {

    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = DeleteAccountFragment.bindingPropertyRefs;
        return Unit.INSTANCE;
    }
}
