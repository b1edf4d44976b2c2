/*
 * Process-wide singleton, created eagerly when the class loads. It holds a concurrent map of
 * HostRecord values by string key and a fixed pool of five worker threads. Both fields are public
 * and can be reassigned.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FrogWorkerPool {
    private static FrogWorkerPool instance = new FrogWorkerPool();
    public ConcurrentMap<String, HostRecord> entries = new ConcurrentHashMap<>();
    public ExecutorService executor = Executors.newFixedThreadPool(5);

    private FrogWorkerPool() {
    }

    public static FrogWorkerPool getInstance() {
        return instance;
    }
}
