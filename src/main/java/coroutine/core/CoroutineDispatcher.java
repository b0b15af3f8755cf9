/*
 * Base class for coroutine dispatchers. It sits in a coroutine context under
 * ContinuationInterceptor.Key and wraps each intercepted continuation in a DispatchedContinuation
 * bound to this dispatcher. Subclasses supply dispatch and may override isDispatchNeeded. The
 * nested Key lets a context be searched for a CoroutineDispatcher specifically, and get and
 * minusKey defer to the ContinuationInterceptor defaults that handle such polymorphic keys.
 */
package coroutine.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {

    public static final Key Key = new Key(null);

    public CoroutineDispatcher() {
        super(ContinuationInterceptor.Key);
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    /**
     * Only continuations made by interceptContinuation belong here. The cast fails for any other
     * kind.
     */
    @Override // ContinuationInterceptor
    public final void releaseInterceptedContinuation(Continuation<?> continuation) {
        ((DispatchedContinuation<?>) continuation).release();
    }

    @Override // ContinuationInterceptor
    public final <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        return new DispatchedContinuation<>(this, continuation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return ContinuationInterceptor.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ContinuationInterceptor.DefaultImpls.minusKey(this, key);
    }

    /**
     * Defaults to true, so every resume goes through dispatch unless a subclass overrides this.
     */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

    @Override
    public String toString() {
        return DebugStrings.className(this) + "@" + DebugStrings.hexAddress(this);
    }

    /**
     * Validates the count first, then returns a LimitedDispatcher layered over this dispatcher.
     * The receiver itself is unchanged.
     */
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    public static final class Key extends AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher> {

        /**
         * The marker argument is ignored, and the private constructor does the setup.
         */
        public Key(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Lookup used by Key. An element stored under the interceptor key is returned only if it
         * is a CoroutineDispatcher; otherwise the lookup yields null.
         */
        static final class DispatcherLookup extends Lambda<CoroutineDispatcher> implements Function1<CoroutineContext.Element, CoroutineDispatcher> {
            public static final DispatcherLookup INSTANCE = new DispatcherLookup();

            DispatcherLookup() {
                super(1);
            }

            @Override
            public final CoroutineDispatcher invoke(CoroutineContext.Element element) {
                if (element instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) element;
                }
                return null;
            }
        }

        private Key() {
            super(ContinuationInterceptor.Key, DispatcherLookup.INSTANCE);
        }

    }

}
