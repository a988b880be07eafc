/* Stand-in for the JavaFrame runtime, which can't be had here: a part that holds state machines and other parts. */
package se.ericsson.eto.norarc.javaframe;

public class Composite {

    /** The composite that holds this one. */
    public Composite owner;

    public void addActiveObject(Composite part) {
        part.owner = this;
    }

    public void addActiveObject(StateMachine part) {
        part.owner = this;
    }
}
