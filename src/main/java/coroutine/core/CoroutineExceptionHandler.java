/*
 * Context element type that receives uncaught coroutine exceptions, looked up under a single
 * shared Key.
 */
package coroutine.core;

import java.lang.reflect.InvocationTargetException;
import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext.Element {

    /**
     * The nested Key's constructor is private, so every lookup uses this one instance.
     */
    Key Key = CoroutineExceptionHandler.Key.instance;

    void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;

    final class Key implements CoroutineContext.Key<CoroutineExceptionHandler> {
        static final Key instance = new Key();

        private Key() {}
    }

}
