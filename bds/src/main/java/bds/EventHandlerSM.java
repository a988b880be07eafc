/*
 * The state machine of the event handler. It registers with the fromEnv mediator for input and
 * keeps the DynEventRM it routes to. Its transitions are in the static EventHandlerSMStates,
 * shared by all instances.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class EventHandlerSM extends StateMachine {

  static CompositeState states = new EventHandlerSMStates("outermostState");

  DynEventRM toEvent;

  protected void execStartTransition () {

    states.enterState(this);

  }

  public EventHandlerSM(Scheduler sched, Mediator fromEnv, DynEventRM toEvent) {

    super(sched);

    fromEnv.addAddress(this);
    this.toEvent = toEvent;

  }

}
