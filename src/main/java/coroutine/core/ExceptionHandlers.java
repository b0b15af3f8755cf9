/*
 * Last-resort delivery for coroutine failures. Service-provider handlers are loaded once, when the
 * class initializes, and each one gets the exception in load order. A handler that throws sends a
 * merged exception to the current thread's uncaught-exception handler, and the loop moves on.
 * Finally, the original exception, tagged with a ContextException, goes to that thread handler.
 */
package coroutine.core;

import java.util.List;
import java.util.ServiceLoader;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

public final class ExceptionHandlers {

    private static final List<CoroutineExceptionHandler> handlers = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final void handleUncaughtException(CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler handler : handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable e) {
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ExceptionsKt.mergeExceptions(exception, e));
            }
        }
        final Thread currentThread = Thread.currentThread();
        try {
            // The context is attached as a suppressed exception. If attaching fails, the failure
            // is dropped.
            kotlin.ExceptionsKt.addSuppressed(exception, new ContextException(context));
        } catch (Throwable th) {
        }
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

}
