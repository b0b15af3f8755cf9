/*
 * Three shared marker objects from the coroutines library, each named for the state it marks:
 * null, uninitialized and done.
 */
package app.concurrent;

import kotlinx.coroutines.internal.Symbol;

public final class SentinelValues {
    public static final Symbol nullSentinel = new Symbol("NULL");
    public static final Symbol uninitializedSentinel = new Symbol("UNINITIALIZED");
    public static final Symbol doneSentinel = new Symbol("DONE");
}
