/* Stand-in for the JavaFrame runtime, which can't be had here: a signal that state machines send. */
package se.ericsson.eto.norarc.javaframe;

public class Message {

    /** The signal's data as text, for the trace; signals with data override it. */
    public String messageContent() {
        return "";
    }
}
