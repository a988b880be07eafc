/*
 * Transitions for EventHandlerSM, which has the single state Wait. On entering the composite,
 * three fixed events are created through the owner's addevent, and the machine then waits. Each
 * JoinEvent or TimerSignal is passed unchanged to DynEventRM and the machine re-enters Wait. Any
 * other signal returns false.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class EventHandlerSMStates extends CompositeState {

  // constructor

  public EventHandlerSMStates(String sn) {
    super(sn);
    Wait.enclosingState = this;
  }

  // state definitions

  static State Wait = new State("Wait");

  public void enterState (StateMachine curfsm) {

    // Assumes the machine's owner is an EventHandler, since addevent is called on it.
    EventHandlerSM csm = (EventHandlerSM)curfsm;

    entry(curfsm);
    int enterNo = 0;

    switch(enterNo) {

      // Always taken. Each id ("eventType60" and so on) equals the event type plus the start time,
      // which is the key DynEventRM matches.
      case 0:
        ((EventHandler)csm.owner).addevent("eventType60","Lindern","Lindern","Lindern","eventType",60);
        ((EventHandler)csm.owner).addevent("eventType90","Etterstadgata","Etterstadgata","Etterstadgata","eventType",90);
        ((EventHandler)csm.owner).addevent("eventType120","Badebakken","Badebakken","Badebakken","eventType",120);
        	// Later transitions re-enter Wait directly, not this composite, so the three events
        	// are created only once.
        	Wait.enterState (curfsm);
      	break;
	}

  }

  protected boolean execTrans(Message signal, State st,
                              StateMachine curfsm) {

    EventHandlerSM csm = (EventHandlerSM)curfsm;

    if (st == Wait) {

        if (signal instanceof JoinEvent || signal instanceof TimerSignal) {

	      performExit(csm);
	      output(signal, csm.toEvent, csm);
	      Wait.enterState(curfsm);
	      return true;
        }

    } // end if
    // Returned for any other signal type or state.
    return false;
  }
}
