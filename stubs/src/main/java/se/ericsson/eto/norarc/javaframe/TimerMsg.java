/* Stand-in for the JavaFrame runtime, which can't be had here: a message a state machine sends itself
   after a delay. */
package se.ericsson.eto.norarc.javaframe;

import java.util.Timer;
import java.util.TimerTask;

public class TimerMsg extends Message {

    private static final Timer timer = new Timer("TimerMsg", true);

    private final long delay;
    private final StateMachine sm;

    public TimerMsg(long delay, StateMachine sm) {
        this.delay = delay;
        this.sm = sm;
    }

    /** Delivers this message to its state machine after delay milliseconds. */
    public void startTimer() {
        timer.schedule(new TimerTask() {
            public void run() {
                sm.forward(TimerMsg.this);
            }
        }, delay);
    }
}
