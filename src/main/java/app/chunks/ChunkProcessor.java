package app.chunks;

import b8.t_2;

import e8.d_2;

public interface ChunkProcessor {
    /**
     * Input and result are untyped, so callers must cast.
     */
    Object process(Object input, d_2<? super t_2> continuation);
    void onChunk(Object chunk);
}
