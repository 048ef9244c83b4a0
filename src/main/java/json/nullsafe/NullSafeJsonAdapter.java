/*
 * Wraps another t_2 so that null is handled here and everything else goes to the delegate. When
 * the reader's N() reports NULL, it calls E and returns null; a null value makes the writer call
 * u.
 */
package json.nullsafe;

import f7.B_2;
import f7.t_2;
import f7.w_2;

public final class NullSafeJsonAdapter<T> extends t_2<T> {
    public final t_2<T> delegate;

    public NullSafeJsonAdapter(t_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T a(w_2 reader) {
        if (reader.N() == w_2.b_2.NULL) {
            reader.E();
            return null;
        }
        return delegate.a(reader);
    }

    @Override
    public final void f(B_2 writer, T value) {
        if (value == null) {
            writer.u();
        } else {
            delegate.f(writer, value);
        }
    }

    @Override
    public final String toString() {
        return delegate + ".nullSafe()";
    }
}
