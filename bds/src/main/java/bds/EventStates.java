/*
 * Drives one event's state machine: on entry it starts a timer from the event's start time, then
 * waits in a single state. While waiting, it answers each JoinEvent with a JoinEventOk carrying
 * the same fields. On a TimerMsg or TimerSignal it announces the event with a TrigEvent. Both
 * replies go out on the machine's toController mediator, and the machine then returns to waiting.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;
import se.ericsson.eto.norarc.javaframe.TimerMsg;

public class EventStates extends CompositeState {

   public EventStates(String sn) {
      super(sn);
   }
   static State Wait = new State("Wait");
   {
      Wait.enclosingState = this;
   }

   public void enterState(StateMachine curfsm) {
      Event csm = (Event)curfsm;
      entry (curfsm);
      int enterNo = 0; 
      switch (enterNo) {
	case 0: 
	  System.out.println("Preparing timer" );
	  // The duration is eventStartTime times 1000, so 30 gives 30000; the timer starts only here,
	  // because the transitions below re-enter Wait directly.
	  TimerMsg tm = new TimerMsg(csm.eventStartTime*1000,csm);
	  tm.startTimer();
	Wait.enterState(curfsm);
      }
   }

   protected boolean execTrans(Message signal, State st, StateMachine curfsm) {
      Event csm = (Event)curfsm;
      if (st == Wait) {
         if (signal instanceof JoinEvent) {
            JoinEvent sig = (JoinEvent)signal;
            performExit(csm);

	       System.out.println("EventSm received joinevent") ;
	       output(new JoinEventOk(sig.phoneNo, sig.eventType, sig.time), csm.toController, csm);

            Wait.enterState(curfsm);
            return true;
         } else if (signal instanceof TimerMsg || signal instanceof TimerSignal) {
            performExit(csm);

	       System.out.println("Got a "+signal+" timer") ;
	       output(new TrigEvent(csm.eventType,csm.eventStartTime),csm.toController,csm);

            Wait.enterState(curfsm);
            return true;
         }
      } 
      return false;
   }
   }
