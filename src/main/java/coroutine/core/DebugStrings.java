/*
 * Builds short debug labels: an object's simple class name and its hex identity hash.
 */
package coroutine.core;

final class DebugStrings {

    static String className(Object o) {
        return o.getClass().getSimpleName();
    }

    static String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
