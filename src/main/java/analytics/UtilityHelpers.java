/*
 * Groups unrelated helpers: placeholder lists, a data-store file path, window insets, paging error
 * checks, resuming a coroutine continuation, and type-parameter erasure. The instance side is
 * fixed at construction by kind. As a ServiceProvider, kind picks which of three suppliers
 * provideService reads. The erasure methods turn a type parameter and its erased upper bound into
 * a TypeProjection.
 */
package analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.B5_2;
import com.google.android.gms.internal.measurement.E5_2;
import com.google.android.gms.internal.measurement.H5_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.y5_2;

import java.io.File;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.compat.insets.CompatInsets;
import view.WindowInsetsHolder;
import paging.SearchLoadState;
import paging.SearchPageState;
import runtime.Intrinsics;
import coroutines.CoroutineContext;
import coroutines.Continuation;
import suspension.CoroutineIntrinsics;
import suspension.CoroutineSingletons;
import dispatch.DispatchedContinuation;
import scheduling.CoroutineDispatcher;
import scheduling.UndispatchedMarker;
import scheduling.EventLoop;
import scheduling.ThreadLocalEventLoop;
import collections.TaskQueue;
import core.Unit;
import app.serialization.JsonHelper;
import descriptors.TypeParameterDescriptor;
import attributes.JavaTypeAttributes;
import attributes.Flexibility;
import substitution.ItemModel;
import substitution.TypeParameterEraser;
import substitution.TypeProjection;
import substitution.SimpleProjection;
import substitution.TypeUtils;
import resolve.TypeHelpers;
import services.ServiceFactory;

public final class UtilityHelpers implements ServiceProvider, ServiceFactory {
    /**
     * Set once in the constructor. Value 0 and value 1 each pick their own provideService branch,
     * and any other value takes the default branch.
     */
    public final int kind;

    public UtilityHelpers(int switchValue) {
        this.kind = switchValue;
    }

    /**
     * Appends count question marks separated by commas, with no trailing comma. For example, count
     * 3 gives "?,?,?". A count of zero or less appends nothing.
     */
    public static final void appendPlaceholders(int count, StringBuilder builder) {
        int i = 0;
        while (true) {
            if (i >= count) {
                return;
            }
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
            i++;
        }
    }

    /**
     * Builds the path from the application context's files directory, not from ctx itself. For
     * example, fileName "prefs" resolves to filesDir/datastore/prefs. The file is not created
     * here.
     */
    public static final File getDataStoreFile(Context ctx, String fileName) {
        Intrinsics.checkNotNullParameter("<this>", ctx);
        Intrinsics.checkNotNullParameter("fileName", fileName);
        Context appContext = ctx.getApplicationContext();
        return new File(appContext.getFilesDir(), "datastore/".concat(fileName));
    }

    /**
     * Reads the insets for the given type mask from the holder's window insets. The result is
     * checked for null before it is returned.
     */
    public static final CompatInsets getInsets2(WindowInsetsHolder holder, int type) {
        CompatInsets compatInsets = holder.windowInsets.getInsets(type);
        Intrinsics.checkNotNullExpressionValue("{\n        getInsets(typeMask)\n    }", compatInsets);
        return compatInsets;
    }

    /**
     * Returns true as soon as any one of the refresh, prepend or append load states is an Error.
     * Loading or completed states alone give false.
     */
    public static final boolean hasUnsupportedState(SearchPageState state) {
        Intrinsics.checkNotNullParameter("<this>", state);
        SearchLoadState refresh = state.refresh;
        SearchLoadState prepend = state.prepend;
        SearchLoadState append = state.append;
        return refresh instanceof SearchLoadState.Error
                || prepend instanceof SearchLoadState.Error
                || append instanceof SearchLoadState.Error;
    }

    /**
     * Checks the context through ensureActive before any work. If the intercepted continuation is
     * not a DispatchedContinuation, Unit is returned at once without suspending. Every resume path
     * sets result to Unit and resumeMode to 1 before handing the continuation on.
     */
    public static final Object resumeUnconfined(Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        JsonHelper.ensureActive(context);
        continuation = CoroutineIntrinsics.intercepted(continuation);
        DispatchedContinuation dispatchedContinuation = continuation instanceof DispatchedContinuation ? (DispatchedContinuation) continuation : null;

        Object returnUnit = Unit.INSTANCE;

        if (dispatchedContinuation != null) {
            CoroutineDispatcher dispatcher = dispatchedContinuation.dispatcher;
            // When the dispatcher wants to dispatch, the continuation is queued on it and the
            // caller is told it suspended.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatchedContinuation.result = returnUnit;
                dispatchedContinuation.resumeMode = 1;
                dispatcher.dispatch(context, dispatchedContinuation);
                returnUnit = CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
                // The marker is added to the context passed to dispatch. Its dispatchNeeded flag,
                // read afterwards, decides whether to try resuming on this thread or to report
                // suspension.
                UndispatchedMarker marker = new UndispatchedMarker();
                CoroutineContext newContext = context.plus(marker);
                Unit unit = Unit.INSTANCE;
                dispatchedContinuation.result = unit;
                dispatchedContinuation.resumeMode = 1;
                dispatcher.dispatch(newContext, dispatchedContinuation);
                if (marker.dispatchNeeded) {
                    EventLoop eventLoop = ThreadLocalEventLoop.current();
                    boolean queueIsEmpty = true;
                    TaskQueue queue = eventLoop.unconfinedQueue;
                    if (queue != null) {
                        queueIsEmpty = queue.isEmpty();
                    }
                    // A missing or empty unconfined queue on this thread's event loop means Unit
                    // is returned without running anything.
                    if (queueIsEmpty) {
                        returnUnit = unit;
                    } else if (eventLoop.isUnconfinedLoopActive()) {
                        dispatchedContinuation.result = unit;
                        dispatchedContinuation.resumeMode = 1;
                        eventLoop.dispatchUnconfined(dispatchedContinuation);
                        returnUnit = CoroutineSingletons.COROUTINE_SUSPENDED;
                    } else {
                        // No outer loop is running: drain the unconfined queue in place.
                        eventLoop.incrementUseCount(true);
                        // Runs the continuation, then processes queued unconfined events until
                        // processUnconfinedEvent returns false.
                        try {
                            dispatchedContinuation.run();
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (Throwable th) {
                            // A failure in the run or the drain goes to handleException. If that
                            // throws too, the use count is decremented before rethrowing, so the
                            // increment above is always matched.
                            try {
                                dispatchedContinuation.handleException(th, null);
                            } catch (Throwable th2) {
                                eventLoop.decrementUseCount(true);
                                throw th2;
                            }
                        }
                        eventLoop.decrementUseCount(true);
                        returnUnit = unit;
                    }
                } else {
                    returnUnit = CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
        }

        // Any outcome other than suspension is reported as Unit.INSTANCE.
        return returnUnit == CoroutineSingletons.COROUTINE_SUSPENDED ? returnUnit : Unit.INSTANCE;
    }

    @Override
    public Object provideService() {
        // The kind chosen at construction fixes which supplier's value is returned on every call.
        switch (kind) {
            case 0:
                return ((H5_2) E5_2.b.get()).c();
            case 1: {
                return ((m4_2) o4_2.b.get()).G();
            }
            default: {
                return ((B5_2) y5_2.b.get()).b();
            }
        }
    }

    /**
     * Non-raw attributes are first copied as INFLEXIBLE. Flexibility ordinal 2 projects the erased
     * bound with kind 1, and ordinals 0 and 1 go on to the variance checks. Variance 2 yields a
     * nullable default type of the parameter, while variances 1 and 3 continue. A bound whose
     * constructor has parameters is projected with kind 3; otherwise a star projection is made
     * from the parameter and attributes.
     */
    public TypeProjection upperBoundErasure(TypeParameterDescriptor typeParameter, JavaTypeAttributes typeAttr, TypeParameterEraser typeParameterUpperBoundEraser, ItemModel erasedUpperBound) {
        Intrinsics.checkNotNullParameter("typeAttr", typeAttr);
        Intrinsics.checkNotNullParameter("typeParameterUpperBoundEraser", typeParameterUpperBoundEraser);
        Intrinsics.checkNotNullParameter("erasedUpperBound", erasedUpperBound);
        if (!(typeAttr instanceof JavaTypeAttributes)) {
            return erasedUpperBoundFallback(typeParameter, typeAttr, typeParameterUpperBoundEraser, erasedUpperBound);
        }

        JavaTypeAttributes attr;
        if (typeAttr.isRaw) {
            attr = typeAttr;
        } else {
            attr = JavaTypeAttributes.copy(typeAttr, Flexibility.INFLEXIBLE, false, null, null, 61);
        }

        // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
        int ordinal = attr.flexibility.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            return new SimpleProjection(1, erasedUpperBound);
        }
        int variance = typeParameter.getVariance();
        int i = 1;
        if (variance != 1) {
            if (variance != 2) {
                if (variance != 3) {
                    throw null;
                }
            } else {
                i = 0;
            }
        }
        if (i == 0) {
            return new SimpleProjection(1, TypeHelpers.toDefaultType(typeParameter).makeNullable());
        }
        List<TypeParameterDescriptor> parameters = erasedUpperBound.getTypeConstructor().getParameters();
        Intrinsics.checkNotNullExpressionValue("erasedUpperBound.constructor.parameters", parameters);
        // For example, a bound whose type constructor has one parameter returns kind 3 here. A
        // bound with no parameters falls through to the star projection.
        if (!((Collection) parameters).isEmpty()) {
            return new SimpleProjection(3, erasedUpperBound);
        }
        return TypeUtils.makeStarProjection(typeParameter, attr);
    }

    /**
     * After the null checks, typeParameter and the eraser are ignored, and the erased bound is
     * always wrapped with projection kind 3.
     */
    public TypeProjection erasedUpperBoundFallback(TypeParameterDescriptor typeParameter, JavaTypeAttributes typeAttr, TypeParameterEraser typeParameterUpperBoundEraser, ItemModel erasedUpperBound) {
        Intrinsics.checkNotNullParameter("typeAttr", typeAttr);
        Intrinsics.checkNotNullParameter("typeParameterUpperBoundEraser", typeParameterUpperBoundEraser);
        Intrinsics.checkNotNullParameter("erasedUpperBound", erasedUpperBound);
        return new SimpleProjection(3, erasedUpperBound);
    }
}
