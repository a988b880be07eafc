/*
 * Runs one customer's journey through an event subscription. On entry it sends JoinEvent to the
 * event handler. After that, JoinEventOk brings a thank-you SMS, TrigEvent a position request,
 * PosResult a closest-stop query, ClosestBusStop a departure request, and DynInfo the final SMS
 * with travel advice. Each step waits in its own state, so a signal arriving in any other state is
 * not handled.
 */
package bds;

import no.uio.ifi.inf2120.trafikanten.DynRoute;
import no.uio.ifi.inf2120.trafikanten.messages.DynInfo;
import no.uio.ifi.inf2120.trafikanten.messages.DynRequest;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

import melradex.PosRequest;
import melradex.PosResult;
import melradex.Sms;

public class SessionStates extends CompositeState {

   public SessionStates(String sn) {
      super(sn);
   }
   static State WaitingConfirm = new State("WaitingConfirm");
   {
      WaitingConfirm.enclosingState = this;
   }
   static State WaitingForEventTrigger = new State("WaitingForEventTrigger");
   {
      WaitingForEventTrigger.enclosingState = this;
   }
   static State WaitForClosestBusStop = new State("WaitForClosestBusStop");
   {
      WaitForClosestBusStop.enclosingState = this;
   }
   static State WaitForClientPosition = new State("WaitForClientPosition");
   {
      WaitForClientPosition.enclosingState = this;
   }
   static State WaitForDynInfo = new State("WaitForDynInfo");
   {
      WaitForDynInfo.enclosingState = this;
   }
   /**
    * finalState has no branch below, so once it is entered, execTrans returns false for every
    * signal.
    */
   static State finalState = new State("FinalState");
   public void enterState(StateMachine curfsm) {
      Session csm = (Session)curfsm;
      entry (curfsm);
      int enterNo = 0; 
      switch (enterNo) {
	case 0: 
	  // enterNo is always 0, so each entry sends JoinEvent with the session's own customer id,
	  // event type and start time.
	  output(new JoinEvent(csm.customerID, csm.eventType, csm.eventStartTime),csm.toEventH, csm);
	   
        WaitingConfirm.enterState(curfsm);
      }
   }

   protected boolean execTrans(Message signal, State st, StateMachine curfsm) {
      Session csm = (Session)curfsm;
      if (st == WaitingConfirm) {
         if (signal instanceof JoinEventOk) {
            JoinEventOk sig = (JoinEventOk)signal;
            performExit(csm);
            System.out.println("Received JoinOK") ;
	    // The reply goes to the phone number carried by the confirmation, which EventStates copies
	    // from the JoinEvent, so it equals customerID.
	    output(new Sms(
                "Thank you for subscribing to "+sig.eventType+"@"+sig.time
                ,sig.phoneNo, "2034")
                ,csm.toEnv,csm);

            WaitingForEventTrigger.enterState(curfsm);
            return true;
         }
      } else if (st == WaitingForEventTrigger) {
         if (signal instanceof TrigEvent) {
            performExit(csm);
            // The customer id is passed as both PosRequest arguments.
            output(new PosRequest(csm.customerID,csm.customerID)
                    , csm.toEnv, csm);
            WaitForClientPosition.enterState(curfsm);
            return true;
         }
      } else if (st == WaitForClosestBusStop) {
         if (signal instanceof ClosestBusStop) {
            ClosestBusStop sig = (ClosestBusStop)signal;
            performExit(csm);
// Kept on the machine because the final SMS, built after DynInfo arrives, names this stop.
csm.depBusStopName = sig.depBusStopName;
	    output(new DynRequest("SN$"+sig.depBusStopID, csm.customerID),
			csm.toDynTraf, csm);

            WaitForDynInfo.enterState(curfsm);
            return true;
         }
      } else if (st == WaitForClientPosition) {
         if (signal instanceof PosResult) {
            PosResult sig = (PosResult)signal;
            performExit(csm);
            // The raw positioning result is forwarded unparsed; LocationSupplierSMStates cuts the
            // coordinates out of it.
            output(new GetClosestBusStop(csm.customerID, sig.getPositioningResult())
			  ,csm.toLocSup, csm);
            WaitForClosestBusStop.enterState(curfsm);
            return true;
         }
      } else if (st == WaitForDynInfo) {
         if (signal instanceof DynInfo) {
            DynInfo sig = (DynInfo)signal;
            performExit(csm);
            // An empty route list ends the session with a no-departures SMS instead of reading
            // element 0.
            if (sig.getDynRoutes().length == 0) {
               output(new Sms("Hi there! You are welcome to participate at event : "+csm.eventType
                  +", at time: "+csm.eventStartTime+". How to get there: no departures found from "
                  +csm.depBusStopName, csm.customerID,"2034"), csm.toEnv, csm);
               finalState.enterState(curfsm);
               return true;
            }
// Only the first route is used; any others are ignored.
DynRoute dr = sig.getDynRoutes()[0];
	 
	output(new Sms(
 		"Hi there! You are welcome to participate at event : "+csm.eventType
 		+", at time: "+csm.eventStartTime
 		+". How to get there: use line "+dr.getLineText()
 		+" from "+csm.depBusStopName
 		+" to "+ dr.getDestinationStop()
 		+" at " + dr.getExpectedDepatureTime(), 
		csm.customerID,"2034")
		, csm.toEnv, csm);

            finalState.enterState(curfsm);
            return true;
         }
      }
      return false;
   }
}
