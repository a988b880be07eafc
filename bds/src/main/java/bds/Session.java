/*
 * One customer's subscription machine. The constructor records the customer id, event type and
 * start time, registers the machine on the incoming fromCS_SM mediator, and keeps four outgoing
 * mediators for the environment, location supplier, event handler and dynamic traffic service. Its
 * behaviour is in one static SessionStates shared by all sessions and entered at start.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class Session extends StateMachine {

   public Session(Scheduler sched, fromCS_SM_M fromCS_SM, 
                   Mediator toEnv, 
                   Mediator toLocSup, 
                   Mediator toEventH, 
                   Mediator toDynTraf, 
                   String customerID, String eventType, int eventStartTime) {
      super(sched);
      this.customerID = customerID;
      this.eventType = eventType;
      this.eventStartTime = eventStartTime;

      fromCS_SM.addAddress(this);
      this.toEnv = toEnv;
      this.toLocSup = toLocSup;
      this.toEventH = toEventH;
      this.toDynTraf = toDynTraf;
   }
   static CompositeState states = new SessionStates("outermostState");

   String customerID;
   public String eventType;
   public int eventStartTime;
   Mediator toEnv;
   Mediator toLocSup;
   Mediator toEventH;
   Mediator toDynTraf;
   /**
    * Set when the closest stop arrives and read when the final SMS is composed.
    */
   String depBusStopName;

   // Enters the outermost state when the machine starts
   protected void execStartTransition() {
      states.enterState(this);
   }
}
