/*
 * Immutable holder for a single Handler reference.
 */
package coroutine.core;

final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
