/*
 * Holds one shared fixed pool of two threads, named through NamedThreadFactory, and getExecutor
 * returns that same pool to every caller.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ApiExecutors {
    private static final ExecutorService executor = Executors.newFixedThreadPool(2,
            new NamedThreadFactory("GAC_Executor"));

    public static ExecutorService getExecutor() {
        return executor;
    }
}
