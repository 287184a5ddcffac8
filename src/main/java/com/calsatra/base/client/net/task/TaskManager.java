/*
 * Schedules tasks marked @Task. add() copies @Autowired field values into a task from the context
 * bean of its class, stamps a due time and puts the task in a time-ordered queue owned by one
 * scheduler thread. That thread waits until the head is due, removes it and hands it to a
 * TaskThread, which queues it on one worker thread per task class, so tasks of one class run one
 * after another while different classes run in parallel. Tasks whose annotation value is 1 are
 * queued again after their blank interval. init() must run before add(), because add() uses the
 * scheduler thread that init() creates.
 */
package com.calsatra.base.client.net.task;

import com.calsatra.base.Calsatra;
import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.base.Autowired;
import com.calsatra.base.base.Component;
import com.calsatra.base.client.net.base.Task;
import com.calsatra.base.client.net.base.TaskInterface;
import com.calsatra.base.client.net.classutil.DataSave;
import com.calsatra.base.util.Other;

import util.reflect.invoke.MethodInvoker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskManager implements Calsatra {
    /**
     * The scheduler thread, created by init() and shared by every TaskManager instance.
     */
    private static TaskRunThread outTimeThread = null;
    private static TaskManager taskManager = null;
    /**
     * Maps each task class to the TaskThread whose worker runs tasks of that class; an entry is
     * added on the first dispatch of a class.
     */
    private static final HashMap<Class<? extends TaskInterface>, TaskThread> TaskMap = new HashMap<>();
    /**
     * Read by the scheduler loop of the enclosing instance; stop() clears it, and init() sets it
     * again only when it starts a new scheduler.
     */
    private boolean isrun = true;

    private ApplicationContext applicationContext = null;
    private static HashMap<Class<? extends TaskInterface>, Field[]> hashMap = new HashMap<Class<? extends TaskInterface>, Field[]>();

    public static final TaskManager getTaskManager() {
        if (taskManager == null) {
            taskManager = new TaskManager();
        }
        return taskManager;
    }

    public void add(TaskInterface task) {
        if (applicationContext == null) {
            applicationContext = DataSave.context;
        }
        // A task without @Task has no timing settings, so it is rejected with a
        // NullPointerException.
        if (!task.getClass().isAnnotationPresent(Task.class)) {
            throw new NullPointerException("未添加注解@Task");
        }
        Task annotation = task.getClass().getAnnotation(Task.class);
        Field[] fields = new Field[0];
        try {
            fields = hashMap.get(task.getClass());
            if (fields == null && task.getClass().isAnnotationPresent(Component.class)) {
                fields = task.getClass().getDeclaredFields();
                ArrayList<Field> fieldArrayList = new ArrayList<Field>();
                for (Field f : fields) {
                    if (f.isAnnotationPresent(Autowired.class)) {
                        fieldArrayList.add(f);
                    }
                }
                fields = fieldArrayList.toArray(new Field[]{});
            }

            if (fields != null) {
                for (Field field : fields) {
                    field.setAccessible(true);
                    // The bean is the context's instance of the task's own class; each field's
                    // value is copied from that bean into the given task.
                    Object bean = applicationContext.getBean(task.getClass());
                    field.set(task, field.get(bean));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after a failure, so whatever field list was found by then is cached.
            hashMap.put(task.getClass(), fields);
        }

        TempBean tempBean = new TempBean();
        tempBean.task = annotation;
        tempBean.object = task;
        // A time of 0 means 1000 ms. For example, time 5000 makes the task due 5 seconds after
        // this call, and time 0 makes it due after 1 second.
        int time = annotation.time() == 0 ? 1000 : (int) annotation.time();
        tempBean.out_time = System.currentTimeMillis() + time;
        // Throws NullPointerException if init() has not yet created the scheduler.
        outTimeThread.addMapBodyBean(tempBean);
    }

    public void init() {
        if (outTimeThread == null || !outTimeThread.isAlive()) {
            isrun = true;
            outTimeThread = new TaskRunThread();
            outTimeThread.setName("outTimeThread");
            outTimeThread.start();
        }
    }

    @Deprecated
    public void remove(TaskInterface task) {
        if (!task.getClass().isAnnotationPresent(Task.class)) {
            throw new NullPointerException("未添加注解@Task");
        }
        Task annotation = task.getClass().getAnnotation(Task.class);
        // Only the object is used to find the queued entry, matched by identity; the annotation is
        // carried along.
        TempBean tempBean = new TempBean();
        tempBean.task = annotation;
        tempBean.object = task;
        outTimeThread.removeMapBodyBean(tempBean);
    }

    /**
     * The scheduler stops after its current wait or dispatch, but worker threads keep looping.
     */
    public void stop() {
        isrun = false;
    }

    @Override
    public Object invokeFunction(String name, Object... args) throws Exception {
        return MethodInvoker.invoke(this, name, args);
    }

    /**
     * Constructing one dispatches a task. The first instance for a class registers itself in
     * TaskMap, and later ones reuse the registered entry's worker, restarting it if it is missing
     * or has died, before queuing the task on it.
     */
    public class TaskThread {
        private TempThread th = null;

        public TaskThread(TaskInterface task) {
            TaskThread taskThread = TaskMap.get(task.getClass());
            if (taskThread == null) {
                TaskMap.put(task.getClass(), this);
                taskThread = this;
            }
            if (taskThread.th == null || !taskThread.th.isAlive()) {
                taskThread.th = new TempThread();
                taskThread.th.setName(task.getClass().getName());
                taskThread.th.start();
            }
            taskThread.th.add(task);
        }
    }

    public class TempThread extends Thread {
        private ConcurrentLinkedQueue<TaskInterface> list = new ConcurrentLinkedQueue<>();

        private TempThread() {
        }

        public void add(TaskInterface task) {
            list.add(task);
        }

        /**
         * Drains the queue in arrival order, then calls Other.sleep(500) before looking again. An
         * exception from a task is printed and the loop carries on, so tasks still queued run on
         * the next pass. The loop has no exit.
         */
        @Override
        public void run() {
            while (true) {
                try {
                    TaskInterface poll;
                    while ((poll = list.poll()) != null) {
                        poll.run();
                    }
                    Other.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class TempBean {
        private TaskInterface object;
        private Task task;
        private long out_time;

        private TempBean() {
        }
    }

    public class TaskRunThread extends Thread {
        /**
         * Tasks kept in order of out_time, stored from index 1 to size; index 0 is used as swap space.
         */
        public class TaskQueue {
            public TempBean queue[] = new TempBean[128];
            public int size = 0;

            private TaskQueue() {
            }

            /**
             * Rejects a task object that is already queued, compared by identity, with a
             * RuntimeException; otherwise appends it and moves it forward into due-time order.
             */
            public void add(TempBean tempBean
            ) {
                for (int i = 1; i <= size; i++) {
                    if (queue[i] != null && queue[i].object == tempBean.object)
                        throw new RuntimeException("反复运行的相同任务" + tempBean.object);
                }
                size++;
                // Grows before the write. With length 128, the 128th entry makes size 128, so the
                // array doubles to 256 and slots 0 to 127 are copied before queue[128] is set.
                if (queue.length == size) {
                    TempBean[] temp = new TempBean[size * 2];
                    System.arraycopy(queue, 0, temp, 0, size);
                    this.queue = temp;
                }
                queue[size] = tempBean;
                fixUp(size);
            }

            private final byte REMOVE = 1;
            private final byte FIXUP = 2;
            private final byte FIXDOWN = 3;

            /**
             * Runs a removal or reorder while holding the lock of the current queue array.
             */
            private TempBean handle(int index, byte OPE) {
                synchronized (queue) {
                    TempBean tempBean = null;
                    switch (OPE) {
                        case REMOVE:
                            tempBean = remove0(index);
                            break;
                        case FIXUP:
                            tempBean = fixUp0(index);
                            break;
                        case FIXDOWN:
                            tempBean = fixDown0(index);
                    }
                    return tempBean;
                }
            }

            /**
             * Shifts every later entry one slot left and nulls the old last slot. For example,
             * with size 3, removing index 1 moves slot 2 to 1 and slot 3 to 2, clears slot 3 and
             * leaves size 2.
             */
            public TempBean remove0(int index) {
                TempBean temp = queue[index];
                for (; index < size; index++) {
                    this.queue[index] = this.queue[index + 1];
                }
                this.queue[size--] = null;
                return temp;
            }

            public TempBean remove(int index) {
                return handle(index, REMOVE);
            }

            /**
             * Removes the first entry holding the same task object, and does nothing if none
             * matches.
             */
            public void remove(TempBean tempBean) {
                for (int i = 1; i <= size; i++) {
                    if (queue[i] != null && queue[i].object == tempBean.object) {
                        this.remove(i);
                        return;
                    }
                }
            }

            public TempBean remove() {
                return handle(1, REMOVE);
            }


            /**
             * Returns the head without removing it. When the queue is empty slot 1 is null,
             * because every removal clears the vacated last slot.
             */
            public TempBean poll() {
                return queue[1];
            }

            public void fixDown(int index) {
                handle(index, FIXDOWN);
            }

            /**
             * Moves the entry at index toward the end, one swap through slot 0 at a time, while it
             * is due later than its successor.
             */
            public TempBean fixDown0(int index) {
                int now = index;
                while (now < size && (queue[now].out_time > queue[now + 1].out_time)) {
                    this.queue[0] = this.queue[now];
                    this.queue[now] = this.queue[now + 1];
                    this.queue[now + 1] = this.queue[0];
                    now = now + 1;
                }
                return null;
            }

            private void fixUp(int index) {
                handle(index, FIXUP);
            }

            /**
             * Moves the entry at index toward the front while it is due strictly earlier than its
             * predecessor, so equal due times keep insertion order. For example, with due times
             * 100 and 300, a new 200 in slot 3 swaps with 300 and stops behind 100. A null slot
             * met on the way is removed first.
             */
            private TempBean fixUp0(int index) {
                int now = index;
                while (now > 1) {
                    if (queue[now] == null) {
                        remove0(now);
                        now = now - 1;
                        continue;
                    }
                    int temp = now - 1;
                    if (queue[temp] == null) throw new NullPointerException("i - 1=" + (temp) + " index=" + index);
                    if (queue[now].out_time < queue[temp].out_time) {
                        this.queue[0] = this.queue[now];
                        this.queue[now] = this.queue[now - 1];
                        this.queue[now - 1] = this.queue[0];
                        now = now - 1;

                    } else break;
                }
                return null;
            }


            public int size() {
                return this.size;
            }
        }

        /**
         * Its monitor guards every queue change and also serves for the scheduler's wait and
         * notifyAll.
         */
        private TaskQueue outTimeQueue = new TaskQueue();

        private TaskRunThread() {
        }

        public void addMapBodyBean(TempBean tempBean) {
            synchronized (outTimeQueue) {
                outTimeQueue.add(tempBean);
                // Wakes the scheduler, so a task due sooner than the current head does not wait
                // out the old delay.
                outTimeQueue.notifyAll();
            }
        }


        public void removeMapBodyBean(TempBean tempBean) {
            synchronized (outTimeQueue) {
                outTimeQueue.remove(tempBean);
                outTimeQueue.notifyAll();
            }
        }


        @Override
        public void run() {
            while (isrun) {
                try {
                    TempBean bean = null;
                    synchronized (outTimeQueue) {
                        while (isrun && outTimeQueue.size() == 0) {
                            // Waits at most 15 s at a time, so a stop() is noticed even when
                            // nothing is added.
                            outTimeQueue.wait(1000 * 15);
                        }
                        TempBean poll = outTimeQueue.poll();
                        // Null here only when stop() ended the empty wait; the outer loop then
                        // exits.
                        if (poll == null) continue;
                        long time = poll.out_time - System.currentTimeMillis();
                        if (time > 0) {
                            // Releases the lock while waiting, so add can insert an earlier task
                            // and wake this loop to check the head again.
                            outTimeQueue.wait(time);
                            continue;
                        }
                        // Removed under the same lock as the peek, so the head cannot change
                        // between the two.
                        bean = outTimeQueue.remove();
                    }
                    if (bean != null) {
                        try {
                            // Dispatched outside the lock. This only queues the task on its
                            // class's worker, so the scheduler does not wait for the task to
                            // finish.
                            new TaskThread(bean.object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A value of 1 repeats the task. It is due blank ms later, or 1000 ms if
                        // blank is 0, counted from dispatch rather than from the end of the run.
                        if (bean.task.value() == 1) {
                            int temp = bean.task.blank() == 0 ? 1000 : (int) bean.task.blank();
                            bean.out_time = System.currentTimeMillis() + temp;
                            this.addMapBodyBean(bean);
                        }
                    }
                } catch (Exception v) {
                    v.printStackTrace();
                }
            }
        }
    }
}
