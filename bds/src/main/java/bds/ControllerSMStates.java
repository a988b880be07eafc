/*
 * Transitions for ControllerSM, which has the single state WaitSMS and re-enters it after every
 * handled signal. A raw Sms is parsed into a ParsedSms and handed back to the same machine. A
 * ParsedSms then adds a session for "join", sends a TimerSignal to the event handler for "run", or
 * replies with an error SMS otherwise. Replies meant for sessions are passed unchanged to the
 * session router. Any other signal is left unhandled.
 */
package bds;

import no.uio.ifi.inf2120.trafikanten.messages.DynInfo;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

import melradex.PosResult;
import melradex.Sms;

public class ControllerSMStates extends CompositeState {

  // constructor

  public ControllerSMStates(String sn) {
  super(sn);
    // Links the static WaitSMS state to this composite as its enclosing state.
    WaitSMS.enclosingState = this;
  }


  // state definitions



  static State WaitSMS = new State("WaitSMS");


  public void enterState (StateMachine curfsm) {

    entry(curfsm);
    // enterNo is fixed at 0, so entering this composite always lands in WaitSMS.
    int enterNo = 0;

    switch(enterNo) {

      case 0:
		WaitSMS.enterState(curfsm);
      	break;
	}

  }

  protected boolean execTrans(Message signal, State st,
                              StateMachine curfsm) {

    ControllerSM csm = (ControllerSM)curfsm;

    if (st == WaitSMS) {

        if (signal instanceof ParsedSms) {

	      ParsedSms sig = (ParsedSms)signal;

	      performExit(csm);

	      if(sig.msgType.equals("join")){
			System.out.println("Controller received subscribe");	      
			((Controller)csm.owner).addsession(sig.from, sig.eventType, sig.eventStartTime);
	   		WaitSMS.enterState(curfsm);
		  } else if (sig.msgType.equals("run")){
			   output(new TimerSignal(sig.eventType, sig.eventStartTime), csm.toEventhandler, csm);
			   WaitSMS.enterState(curfsm);
		 } else { // sig.msgType.equals("error")
	   		  output(new Sms("unknown request", sig.from, "2034"), csm.toEnv, csm);
			  WaitSMS.enterState(curfsm);
		  }
	      return true;
        }  // end if

        // These signal types are forwarded unchanged; DynSessionRM then decides which sessions
        // receive each one.
        if (signal instanceof ClosestBusStop || signal instanceof JoinEventOk || signal instanceof TrigEvent || signal instanceof PosResult || signal instanceof DynInfo) {

	      performExit(csm);

	      output(signal, csm.toSession, csm);
	      WaitSMS.enterState(curfsm);
	      return true;
        }  // end if
        
        if (signal instanceof Sms) {

	      Sms sig = (Sms)signal;

	      performExit(csm);

		  // Starts with empty strings and start time 0. These values remain for an "error" result
		  // except for from, to and message, which are set next.
		  ParsedSms ps = new ParsedSms("","","","","",0);
	      ps.from = sig.getFrom();
	      ps.to = sig.getTo();
	      ps.message = sig.getMessage();

	      // Example for the message parsing
	      String[] parts = sig.getMessage().split("\\s+");
	      if(parts.length != 6)
	      	ps.msgType = "error";		      
	      else if (!(parts[3].equals("join") || parts[3].equals("run"))){
		      ps.msgType = "error";		      
	      } else {
	      	ps.msgType = parts[3];
	    	ps.eventType = parts[4];
	    	try {
	    		ps.eventStartTime = Integer.parseInt(parts[5]);
	    	} catch (NumberFormatException e) {
	    		// a start time that is not a number makes the request invalid
	    		ps.msgType = "error";
	    	}
	    	}
	    		     
	      // The ParsedSms is handed back to this machine, so the join/run/error decision happens
	      // in a later ParsedSms transition.
	      csm.forward(ps);
	      WaitSMS.enterState(curfsm);
	      return true;
        }  // end if
        
       
    } // end if
    // Reached for any signal type not handled above, or when the machine is not in WaitSMS.
    return false;
  }
}  //end class
