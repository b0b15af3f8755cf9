/*
 * Routes a coroutine failure. A CoroutineExceptionHandler found in the context takes it and ends
 * the routing. If there is none, or if that handler throws, the failure goes to ExceptionHandlers,
 * merged in the second case.
 */
package coroutine.core;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionsKt {
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = context.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable th) {
            ExceptionHandlers.handleUncaughtException(context, mergeExceptions(exception, th));
            return;
        }
        ExceptionHandlers.handleUncaughtException(context, exception);
    }

    public static final Throwable mergeExceptions(Throwable originalException, Throwable thrownException) {
        // The same instance means the handler rethrew the original, so nothing is wrapped.
        // Otherwise the handler's error becomes the cause and the original is added as suppressed.
        if (originalException == thrownException) {
            return originalException;
        }
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        kotlin.ExceptionsKt.addSuppressed(runtimeException, originalException);
        return runtimeException;
    }
}
