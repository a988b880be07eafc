/* Stand-in for the JavaFrame runtime, which can't be had here: a mediator whose subclass picks,
   for each message, which of the mediators in mediatorList get it. */
package se.ericsson.eto.norarc.javaframe;

public abstract class SimpleRouterMediator extends Mediator {

    public abstract void forward(Message msg);
}
