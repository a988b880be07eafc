/* Stand-in for the JavaFrame runtime, which can't be had here: a state holding the states and
   transitions of a state machine. */
package se.ericsson.eto.norarc.javaframe;

public abstract class CompositeState extends State {

    public CompositeState(String name) {
        super(name);
    }

    /** The machine enters this composite state, before entering one of its states. */
    protected void entry(StateMachine sm) {
        sm.currentState = this;
    }

    /** The machine leaves its current state for the transition that follows. */
    protected void performExit(StateMachine sm) {
        sm.currentState = null;
    }

    /** Sends msg out of the machine sm through the mediator. */
    protected void output(Message msg, Mediator mediator, StateMachine sm) {
        mediator.forward(msg);
    }

    /** Takes the transition from state st on msg, if there is one, and tells whether it did. */
    protected abstract boolean execTrans(Message msg, State st, StateMachine sm);
}
