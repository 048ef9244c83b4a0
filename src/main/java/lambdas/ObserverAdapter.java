/*
 * Wraps another Function1 so it can serve as an observer whose result is dropped: invoke forwards
 * the argument, then returns Unit.
 */
package lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Function1 {
    public final Function1 observer;

    public ObserverAdapter(Function1 function1) {
        this.observer = function1;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The wrapped function is null-checked on each call, not in the constructor, so a null
        // observer fails only when it is first invoked.
        Function1 function1 = this.observer;
        Intrinsics.checkNotNullParameter(function1, "$observer");
        function1.invoke(obj);
        return Unit.INSTANCE;
    }
}
