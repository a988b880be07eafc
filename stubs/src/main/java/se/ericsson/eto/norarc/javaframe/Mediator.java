/* Stand-in for the JavaFrame runtime, which can't be had here: passes each message on to its addresses. */
package se.ericsson.eto.norarc.javaframe;

import java.util.ArrayList;
import java.util.List;

public class Mediator {

    /** The addresses, mediators or state machines, in the order they were given. */
    protected final List<Mediator> mediatorList = new ArrayList<>();

    public void addAddress(Mediator address) {
        mediatorList.add(address);
    }

    public void forward(Message msg) {
        for (Mediator address : mediatorList) {
            address.forward(msg);
        }
    }
}
