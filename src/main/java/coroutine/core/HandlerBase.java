/*
 * Empty abstract base for Handler implementations; it adds nothing to the interface.
 */
package coroutine.core;

abstract class HandlerBase implements Handler {
}
