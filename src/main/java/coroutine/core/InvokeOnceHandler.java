/*
 * Completion handler that runs its wrapped function at most once, however many times or threads
 * invoke it.
 */
package coroutine.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class InvokeOnceHandler extends HandlerBase {
    private final Function1<Throwable, Unit> handler;
    private volatile int _invoked;
    /**
     * The field updater gives atomic compare-and-set on the volatile flag without a separate
     * atomic object.
     */
    private static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");

    public InvokeOnceHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
        this._invoked = 0;
    }

    @Override
    public Object invoke(Object cause) {
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Throwable cause) {
        // Only the first caller moves the flag from 0 to 1 and runs the function. Later calls do
        // nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
