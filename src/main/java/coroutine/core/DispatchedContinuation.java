package coroutine.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Resumes the wrapped continuation through the dispatcher, or in place when it needs no dispatch.
 */
final class DispatchedContinuation<T> implements Continuation<T> {
    private final CoroutineDispatcher dispatcher;
    private final Continuation<? super T> continuation;

    DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<? super T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        // The dispatcher decides based on the wrapped continuation's context.
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            // The result is captured and delivered later, on whatever thread the dispatcher runs
            // the block.
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            // When no dispatch is needed, this resumes on the calling thread before resumeWith
            // returns.
            continuation.resumeWith(result);
        }
    }

    void release() {
        // Nothing is held beyond the wrapped continuation.
    }
}
