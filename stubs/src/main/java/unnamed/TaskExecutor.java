// Stand-in for the Play-services ads background executor.
package unnamed;

final class TaskExecutor {
    static void submit(Runnable task) {
        new Thread(task, "AdTask").start();
    }
}
