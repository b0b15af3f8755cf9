package coroutine.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Names the context an exception was raised in; its message is the context.
 */
final class ContextException extends RuntimeException {

    ContextException(CoroutineContext context) {
        // The message is whatever the context's toString gives.
        super(context.toString());
    }
}
