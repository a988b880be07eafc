/* Stand-in for the JavaFrame runtime, which can't be had here: a state machine run by a Scheduler.
   It is an address too: what is forwarded to it is queued on its scheduler. */
package se.ericsson.eto.norarc.javaframe;

public abstract class StateMachine extends Mediator {

    /** The composite that holds this machine. */
    public Composite owner;

    private final Scheduler scheduler;

    State currentState;

    protected StateMachine(Scheduler scheduler) {
        this.scheduler = scheduler;
        scheduler.queueStart(this);
    }

    /** Enters the machine's first state; the scheduler runs it once. */
    protected abstract void execStartTransition();

    public void forward(Message msg) {
        scheduler.queue(this, msg);
    }

    /** Offers msg to the current state's transitions; a message none of them takes is dropped. */
    void deliver(Message msg) {
        if (currentState != null && currentState.enclosingState != null) {
            currentState.enclosingState.execTrans(msg, currentState, this);
        }
    }
}
