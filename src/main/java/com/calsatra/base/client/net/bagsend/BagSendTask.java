package com.calsatra.base.client.net.bagsend;

import com.calsatra.base.base.Component;
import com.calsatra.base.client.net.auto.AutoTask;
import com.calsatra.base.client.net.base.Task;
import com.calsatra.base.client.net.base.TaskInterface;
import com.calsatra.base.client.net.task.TaskManager;

import util.reflect.invoke.MethodInvoker;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

@Component
@AutoTask
@Task(value = 0,time = 0)
public class BagSendTask implements TaskInterface
{
    /**
     * Queued requests run on up to 10 threads at once. Order for one func comes only from the
     * per-func monitors in BagSend.
     */
    public ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(10);
    public static byte[] lock = new byte[0];
    // one queue for the process, like lock: whichever dispatcher TaskManager runs drains it
    private static ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public Thread thread=null;
    // handed to TaskManager and not yet started: later adds must not hand it over again
    private boolean handed;
    public void add(Runnable r) {
        // The queue and notifyAll share the same monitor as the wait in run, so a wake-up cannot
        // slip between the poll and the wait.
        synchronized (lock) {
            queue.add(r);
            lock.notifyAll();
            // restart the dispatcher if it is not running
            if (!handed && (thread == null || !thread.isAlive())) {
                // This task is handed to TaskManager when no dispatcher thread is alive.
                handed = true;
                TaskManager.getTaskManager().add(this);
            }
        }
    }

    @Override
    public void run() {

        Runnable take;
          thread = Thread.currentThread();
        handed = false;
        // If the dispatcher dies, a new BagSendTask is started in its place.
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                // the new task makes its own pool: this one's threads end once their requests are done
                scheduledExecutorService.shutdown();
                TaskManager.getTaskManager().add(new BagSendTask());
                }
        });
        while (true) {
            try {
                synchronized (lock) {
                    take = queue.poll();
                    if (take == null) {
                        // wait releases lock until add calls notifyAll. Then the loop polls again.
                        lock.wait();
                        continue;
                    }
                }
                scheduledExecutorService.execute(take);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void init() {
        System.out.println(BagSendTask.class.getName()+"初始化");
        // NetBagModuleManager hands this @AutoTask to TaskManager right after init
        handed = true;

    }

    @Override
    public Object invokeFunction(String name, Object... args) {
        try {
            return MethodInvoker.invoke(this, name, args);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw is there only so the method compiles.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
