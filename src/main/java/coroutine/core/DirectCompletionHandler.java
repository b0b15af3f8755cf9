/*
 * Completion handler that forwards every call to the wrapped function, with no guard against
 * repeated calls.
 */
package coroutine.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DirectCompletionHandler extends DirectHandlerBase {
    private final Function1<Throwable, Unit> handler;

    public DirectCompletionHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    /**
     * Bridges the generic invoke to the Throwable overload and returns Unit.
     */
    @Override
    public Object invoke(Object cause) {
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Throwable cause) {
        this.handler.invoke(cause);
    }
}
