package coroutine.core;

import kotlin.jvm.functions.Function1;

/**
 * A completion handler: called with the cause, or null on success. Raw Function1, so that
 * invoke(Object) and invoke(Throwable) can both be declared.
 */
interface Handler extends Function1 {

    /**
     * Implementers still owe Function1's invoke(Object), which Handler leaves abstract.
     */
    void invoke(Throwable cause);
}
