package coroutine.core;

import java.util.ArrayDeque;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Runs at most parallelism blocks at once on the wrapped dispatcher; the rest wait in a queue
 * and each running worker takes the next one when its block ends.
 */
final class LimitedDispatcher extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;
    /**
     * Must be at least 1; at 0 or below every block stays queued.
     */
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            // At the limit the block only waits; a running worker will poll it.
            if (running >= parallelism) {
                return;
            }
            // Counted under the lock before dispatching, so at most parallelism workers start:
            // with 2, a third call only queues.
            running++;
        }
        dispatcher.dispatch(context, this::drain);
    }

    private void drain() {
        while (true) {
            Runnable block;
            synchronized (queue) {
                block = queue.poll();
                if (block == null) {
                    // Decremented under the same lock as the empty poll, so a block added right
                    // after starts a new worker.
                    running--;
                    return;
                }
            }
            try {
                block.run();
            } catch (Throwable e) {
                ExceptionsKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
            }
        }
    }
}
