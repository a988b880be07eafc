/*
 * Holds the bus-stop lookup machine's ports and data. It registers itself on the incoming
 * controller and event-handler mediators and keeps the outgoing ones for replies; its behaviour
 * lives in one static LocationSupplierSMStates shared by every instance.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class LocationSupplierSM extends StateMachine {

   public LocationSupplierSM(Scheduler sched, Mediator toController, 
                              Mediator fromController, Mediator fromEventHandler, 
                              Mediator toEventHandler) {
      super(sched);
      fromController.addAddress(this);
      fromEventHandler.addAddress(this);
      this.toController = toController;
      this.toEventHandler = toEventHandler;
   }
   static CompositeState states = new LocationSupplierSMStates("outermostState");
   Mediator toController;
   Mediator toEventHandler;

   /**
    * Parallel arrays, null until the outer state is entered; index i in each array refers to the
    * same stop.
    */
   String[] depbusstopid;
   String[] latitude;
   String[] busstopinfo;
   String[] longitude;

   // Enters the outermost state when the machine starts
   protected void execStartTransition() {
      states.enterState(this);
   }
}
