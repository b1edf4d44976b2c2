/*
 * Pairs an HttpEngine given at construction with a fixed pool of three threads that every instance
 * shares.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncTaskRunner {
    /**
     * Static, so the pool is created once when the class loads, not once per runner.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private HttpEngine listener;

    public AsyncTaskRunner(HttpEngine listener) {
        this.listener = listener;
    }

}
