/*
 * Abstract base that adds no members; subclasses implement Handler's invoke themselves.
 */
package coroutine.core;

abstract class DirectHandlerBase implements Handler {
}
