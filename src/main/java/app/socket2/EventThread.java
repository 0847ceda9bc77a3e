/*
 * Runs posted tasks one at a time on a single shared background thread that exists only while work
 * is queued. enqueue lazily creates a single-thread executor whose factory records the thread it
 * makes in current. It counts pending tasks, and when the count drops back to zero it shuts the
 * executor down and clears both fields, so the next enqueue starts a fresh thread. post runs the
 * task inline when already on that thread instead of queueing it. The package-level getters and
 * setters read and replace the shared static state directly.
 */
package app.socket2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 所有的事件都是在同一个线程中处理
 */
public class EventThread extends Thread {

    private static final Logger logger = Logger.getLogger(EventThread.class.getName());
    private static int taskCount = 0;
    private static EventThread current = null;
    private static ExecutorService executor;

    /**
     * 线程工厂
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        @Override
        public Thread newThread(Runnable runnable) {

            // The executor calls this on its first execute, so the daemon flag is copied from
            // whichever thread submitted that first task.
            EventThread.current = new EventThread(runnable);
            EventThread.current.setName("EventThread");
            EventThread.current.setDaemon(Thread.currentThread().isDaemon());
            return EventThread.current;
        }
    };

    /**
     * 提交任务
     *
     * @param runnable the task
     */
    public static void post(Runnable runnable) {
        // A task posted from inside another task runs at once, ahead of anything already queued.
        if (isEventThread()) {
            runnable.run();
        } else {
            enqueue(runnable);
        }
    }

    /**
     * 判断当前是否执行在事件线程中
     *
     * @return true 当前执行在事件线程中，否则false
     */
    public static boolean isEventThread() {
        return Thread.currentThread() == EventThread.current;
    }

    public static void enqueue(final Runnable runnable) {

        Executor exec;
        synchronized (EventThread.class) {
            // Counting before execute, under the class lock, keeps other finishing tasks from
            // driving the count to zero and shutting this executor down before the new task is
            // submitted.
            ++taskCount;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            exec = executor;
        }
        exec.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 执行任务
                    runnable.run();
                } catch (Throwable e) {
                    logger.log(Level.SEVERE, "Task threw exception", e);
                    // The count is still decremented in finally before the throwable leaves the
                    // task.
                    throw e;
                } finally {
                    synchronized (EventThread.class) {
                        --taskCount;
                        // Example: two queued tasks give a count of 2. After the first finishes
                        // the count is 1 and the thread stays; after the second it is 0 and the
                        // executor and current are cleared.
                        if (taskCount == 0) {
                            executor.shutdown();
                            executor = null;
                            current = null;
                        }
                    }
                }
            }
        });
    }

    private EventThread(Runnable runnable) {
        super(runnable);
    }

    /*package*/
    static int getTaskCount() {
        return taskCount;
    }

    /*package*/
    static Logger getLogger() {
        return logger;
    }

    /*package*/
    static ExecutorService getExecutor() {
        return executor;
    }

    /*package*/
    static EventThread getCurrent() {
        return current;
    }

    /*package*/
    static void setTaskCount(int taskCount) {
        EventThread.taskCount = taskCount;
    }

    /*package*/
    static void setExecutor(ExecutorService executor) {
        EventThread.executor = executor;
    }

    /*package*/
    static void setCurrent(EventThread current) {
        EventThread.current = current;
    }
}
