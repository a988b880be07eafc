/* Stand-in for the JavaFrame runtime, which can't be had here: a state of a state machine. */
package se.ericsson.eto.norarc.javaframe;

public class State {

    /** The composite state whose transitions leave this state. */
    public CompositeState enclosingState;

    private final String name;

    public State(String name) {
        this.name = name;
    }

    /** Makes this state the machine's current state. */
    public void enterState(StateMachine sm) {
        sm.currentState = this;
    }

    public String toString() {
        return name;
    }
}
