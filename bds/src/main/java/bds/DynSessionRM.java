/*
 * A router from ControllerSM to the sessions. Each signal type is compared with fields of every
 * registered fromCS_SM_M and is sent to all that match, so zero, one or several sessions may
 * receive it. Signals of other types are dropped. The casts require every address to be a
 * fromCS_SM_M.
 */
package bds;

import no.uio.ifi.inf2120.trafikanten.messages.DynInfo;

import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.SimpleRouterMediator;

import melradex.PosResult;

public class DynSessionRM extends SimpleRouterMediator {

  public DynSessionRM() {
  }

  public void forward(Message sig) {

    if(sig instanceof JoinEventOk){
    	JoinEventOk evt = (JoinEventOk)sig;
      	fromCS_SM_M mediator;
	    for (int i = 0; i < mediatorList.size(); i++) {
	    	mediator = (fromCS_SM_M)mediatorList.get(i);
		    // A JoinEventOk needs the event type, phone number and start time all to match, so it
		    // reaches only that customer's session for that event.
		    if (evt.eventType.equals(mediator.eventType) && 
		    	evt.phoneNo.equals(mediator.customerID) && 
		    	evt.time == mediator.startTime)
		      mediator.forward(sig);
		}
      return;
    }

    if(sig instanceof TrigEvent){
    	TrigEvent evt = (TrigEvent)sig;
      	fromCS_SM_M mediator;
	    for (int i = 0; i < mediatorList.size(); i++) {
	    	mediator = (fromCS_SM_M)mediatorList.get(i);
		    // A TrigEvent is matched on event type and time only, so it reaches the session of
		    // every customer joined to that event.
		    if (evt.eventType.equals(mediator.eventType) && 
		    	evt.time == mediator.startTime)
		      mediator.forward(sig);
		}
      return;
    }

    if(sig instanceof ClosestBusStop){
    	ClosestBusStop evt = (ClosestBusStop)sig;
      	fromCS_SM_M mediator;
	    for (int i = 0; i < mediatorList.size(); i++) {
	    	mediator = (fromCS_SM_M)mediatorList.get(i);
		    // A ClosestBusStop is matched on phone number alone, so it reaches every session of
		    // that customer.
		    if (evt.phoneNo.equals(mediator.customerID))
		      mediator.forward(sig);
		}
      return;
    }
    
    if(sig instanceof PosResult){
    	PosResult evt = (PosResult)sig;
      	fromCS_SM_M mediator;
	    for (int i = 0; i < mediatorList.size(); i++) {
	    	mediator = (fromCS_SM_M)mediatorList.get(i);
		    // A PosResult's message id is compared with the session's customer id.
		    if (evt.getMessageId().equals(mediator.customerID))
		      mediator.forward(sig);
		}
	  return;
    }

    if(sig instanceof DynInfo){
    	DynInfo evt = (DynInfo)sig;
      	fromCS_SM_M mediator;
	    for (int i = 0; i < mediatorList.size(); i++) {
	    	mediator = (fromCS_SM_M)mediatorList.get(i);
		    // A DynInfo's routing info is compared with the session's customer id.
		    if (evt.getRoutingInfo().equals(mediator.customerID))
		      mediator.forward(sig);
		}
      return;
    }


  }


}
