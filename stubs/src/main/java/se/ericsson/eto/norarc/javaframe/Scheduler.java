/* Stand-in for the JavaFrame runtime, which can't be had here: one thread runs the start transitions
   and delivers the queued messages of its state machines, one at a time, in the order they came in. */
package se.ericsson.eto.norarc.javaframe;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Scheduler implements Runnable {

    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final Trace trace;

    public Scheduler() {
        this(null);
    }

    public Scheduler(Trace trace) {
        this.trace = trace;
    }

    void queueStart(StateMachine sm) {
        queue.add(sm::execStartTransition);
    }

    void queue(StateMachine sm, Message msg) {
        queue.add(() -> {
            if (trace != null) {
                trace.delivered(sm, msg);
            }
            sm.deliver(msg);
        });
    }

    public void run() {
        try {
            while (true) {
                queue.take().run();
            }
        } catch (InterruptedException e) {
            // the scheduler's thread is stopped
        }
    }
}
