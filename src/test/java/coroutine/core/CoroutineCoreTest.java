/*
 * Checks the coroutine core: where handleCoroutineException sends an exception, how the two
 * completion-handler wrappers count calls, how a started coroutine resumes through its dispatcher,
 * how limitedParallelism caps what reaches the base dispatcher, and how the dispatcher key is
 * found in a context. Each test clears the static service list and records the current thread's
 * uncaught exceptions, and the old handler is put back afterward.
 */
package coroutine.core;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CoroutineCoreTest {
    /**
     * Static because a handler built through the service registry uses the no-argument constructor
     * and cannot be handed a per-test list; catchUncaught clears it before each test.
     */
    static final List<Throwable> serviceSeen = new ArrayList<>();
    private final List<Throwable> threadSeen = new ArrayList<>();
    private Thread.UncaughtExceptionHandler saved;

    /** A handler that records what it gets and fails on "bad"; also registered in META-INF/services. */
    public static final class Recording extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        final List<Throwable> seen;

        public Recording() {
            this(serviceSeen);
        }

        Recording(List<Throwable> seen) {
            super(CoroutineExceptionHandler.Key);
            this.seen = seen;
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            seen.add(exception);
            if ("bad".equals(exception.getMessage())) throw new IllegalStateException();
        }
    }

    /**
     * Only queues each block and never runs it, so a test sees exactly what was dispatched and
     * decides when each block runs.
     */
    static class QueueDispatcher extends CoroutineDispatcher {
        final List<Runnable> blocks = new ArrayList<>();

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            blocks.add(block);
        }
    }

    @Before
    public void catchUncaught() {
        serviceSeen.clear();
        saved = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> threadSeen.add(e));
    }

    @After
    public void restore() {
        Thread.currentThread().setUncaughtExceptionHandler(saved);
    }

    @Test
    public void exceptionGoesToContextHandlerElseToGlobalOnesWithContext() {
        List<Throwable> own = new ArrayList<>();
        IOException e = new IOException("x");
        ExceptionsKt.handleCoroutineException(new Recording(own), e);
        assertEquals(List.of(e), own);
        // A handler in the context takes the exception alone: neither the global handlers nor the
        // thread see it.
        assertTrue(serviceSeen.isEmpty() && threadSeen.isEmpty());

        // With no handler in the context, the exception reaches both the service-registered
        // Recording and the thread's handler. It also gets a ContextException suppressed, whose
        // message is the context's toString.
        ExceptionsKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
        assertEquals(List.of(e), serviceSeen);
        assertEquals(List.of(e), threadSeen);
        assertTrue(e.getSuppressed()[0] instanceof ContextException);
        assertEquals(EmptyCoroutineContext.INSTANCE.toString(), e.getSuppressed()[0].getMessage());
    }

    @Test
    public void failingHandlerErrorIsMerged() {
        IOException bad = new IOException("bad");
        ExceptionsKt.handleCoroutineException(new Recording(new ArrayList<>()), bad);
        ExceptionsKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, bad);
        // Three entries. The first call adds one merged error from the failing context handler.
        // The second adds a merged error from the failing global Recording, then bad itself.
        assertEquals(3, threadSeen.size());
        for (Throwable merged : threadSeen.subList(0, 2)) {
            // Merged form: the handler's IllegalStateException is the cause, and the exception
            // being handled is the first suppressed one.
            assertTrue(merged.getCause() instanceof IllegalStateException);
            assertSame(bad, merged.getSuppressed()[0]);
        }
        assertSame(bad, threadSeen.get(2));
    }

    @Test
    public void invokeOnceRunsOnceDirectRunsEveryTime() {
        int[] calls = new int[2];
        Function1 once = new InvokeOnceHandler(c -> { calls[0]++; return Unit.INSTANCE; });
        Function1 each = new DirectCompletionHandler(c -> { calls[1]++; return Unit.INSTANCE; });
        for (int i = 0; i < 2; i++) {
            once.invoke(null);
            each.invoke(null);
        }
        assertArrayEquals(new int[] {1, 2}, calls);
    }

    /**
     * Starts a coroutine whose body returns "ran" at once, with a completion whose context is the
     * dispatcher. result[0] holds what resumeWith got, or stays null while the start sits in the
     * dispatcher's queue.
     */
    private static Object[] start(CoroutineDispatcher dispatcher) {
        Object[] result = {null};
        ContinuationKt.startCoroutine((Function1<Continuation<? super String>, Object>) c -> "ran", new Continuation<String>() {
            public CoroutineContext getContext() { return dispatcher; }
            public void resumeWith(Object r) { result[0] = r; }
        });
        return result;
    }

    @Test
    public void interceptedContinuationResumesThroughDispatchWhenNeeded() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        Object[] result = start(dispatcher);
        assertNull(result[0]);
        dispatcher.blocks.get(0).run();
        assertEquals("ran", result[0]);

        QueueDispatcher inPlace = new QueueDispatcher() {
            @Override
            public boolean isDispatchNeeded(CoroutineContext context) { return false; }
        };
        // With isDispatchNeeded false the coroutine runs in place, so the result is there on
        // return and nothing is queued.
        assertEquals("ran", start(inPlace)[0]);
        assertTrue(inPlace.blocks.isEmpty());
    }

    @Test
    public void limitedParallelismRunsAtMostTwoAtOnce() {
        QueueDispatcher base = new QueueDispatcher();
        CoroutineDispatcher limited = base.limitedParallelism(2);
        List<Integer> ran = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int n = i;
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add(n));
        }
        // Only two of the three blocks reach the base dispatcher; the third waits inside the
        // limited one.
        assertEquals(2, base.blocks.size());
        base.blocks.get(0).run();
        base.blocks.get(1).run();
        // Running the two base blocks ran all three tasks, so the waiting task was picked up by a
        // block already running.
        assertEquals(List.of(0, 1, 2), ran);
        limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add(3));
        assertEquals(3, base.blocks.size());
    }

    @Test
    public void keyFindsTheDispatcherInAContext() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        assertSame(dispatcher, dispatcher.plus(new Recording()).get(CoroutineDispatcher.Key));
        assertNull(new Recording().get(CoroutineDispatcher.Key));
    }
}
