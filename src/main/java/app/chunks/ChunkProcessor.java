/*
 * Contract for processing an input through a Kotlin Continuation and receiving individual chunks.
 */
package app.chunks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ChunkProcessor {
    Object process(Object input, Continuation<? super Unit> continuation);
    void onChunk(Object chunk);
}
