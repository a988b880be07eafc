/*
 * The state machine behind the controller. It registers with the fromOutside mediator so that
 * every inbound signal reaches it. It keeps the session router and the SMS and event-handler out
 * mediators that the transitions in ControllerSMStates send through. states is static, so every
 * ControllerSM shares one state tree.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

import melradex.Sms;

public class ControllerSM extends StateMachine {

  static CompositeState states = new ControllerSMStates("outermostState");

  DynSessionRM toSession;
  Mediator toEnv;
  Mediator toEventhandler;
  String smsuserID;

  protected void execStartTransition () {

    states.enterState(this);

  }

  public ControllerSM(Scheduler sched, Mediator fromOutside, DynSessionRM toSession, Mediator toEnv, Mediator toEventhandler) {

    super(sched);

    fromOutside.addAddress(this);
    this.toSession = toSession;
    this.toEnv = toEnv;
    this.toEventhandler=toEventhandler;
  }

//***** operations ****



  public String getOperation (Sms sms) {
   // Any message text containing "subscribe" anywhere maps to "subscribe", and everything else
   // maps to "error".
   if (sms.getMessage().indexOf("subscribe") != -1)
		return "subscribe";
   else
   		return "error";
  }


}
