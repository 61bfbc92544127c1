package fontprovider;

import android.os.Process;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs font loads off the calling thread.
 */
final class FontExecutors {

    private FontExecutors() {
    }

    /**
     * At most one thread, named name and run at the given process priority, which ends after
     * keepAliveMs without work. Tasks queue in order.
     */
    static ExecutorService createExecutor(final String name, final int priority, int keepAliveMs) {
        // A core size of 0 lets the single thread end when idle. A maximum of 1 with an unbounded
        // queue means tasks never run side by side.
        return new ThreadPoolExecutor(0, 1, keepAliveMs, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(), runnable -> new Thread(() -> {
                    // Set inside the new thread, because setThreadPriority applies to the thread
                    // that calls it.
                    Process.setThreadPriority(priority);
                    runnable.run();
                }, name));
    }

    /**
     * Calls callable on executor and passes its result to callback there; a thrown exception
     * passes null.
     */
    static <T> void execute(Executor executor, final Callable<T> callable,
                            final Consumer<T> callback) {
        executor.execute(() -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                // Failures are not rethrown, so the callback always runs exactly once, with null
                // on error.
                result = null;
            }
            callback.accept(result);
        });
    }

    /**
     * Waits up to timeoutMs for the result. A timeout is thrown as InterruptedException.
     */
    static <T> T submit(ExecutorService executor, Callable<T> callable, int timeoutMs)
            throws InterruptedException {
        try {
            return executor.submit(callable).get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // The callable's own exception is rethrown unchecked.
            throw new RuntimeException(e.getCause());
        } catch (TimeoutException e) {
            // Waiting too long is handled like an interruption; the task is not cancelled and may
            // still finish.
            throw new InterruptedException("timeout");
        }
    }
}
