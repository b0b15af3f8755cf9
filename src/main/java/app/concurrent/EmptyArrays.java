/*
 * Holds one shared zero-length continuation array for use wherever an empty array is needed.
 */
package app.concurrent;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class EmptyArrays {
    public static final Continuation<Result>[] emptyArray = new Continuation[0];
}
