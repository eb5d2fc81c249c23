/*
 * One shared ThreadPoolExecutor for transforms, with no core threads, at most four threads, a
 * 60-second idle timeout and an unbounded LinkedBlockingQueue. getExecutor returns that same pool
 * each time.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TransformExecutors {
    private static final ExecutorService executor = new ThreadPoolExecutor(0,
            4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(),
            new NamedThreadFactory("GAC_Transform"));

    public static ExecutorService getExecutor() {
        return executor;
    }
}
