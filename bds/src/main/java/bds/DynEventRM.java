/*
 * A router mediator from the event handler to the Event objects. A JoinEvent or TimerSignal goes
 * to every registered mediator whose id equals the signal's eventType followed by its time. For
 * example, "eventType" and 60 give "eventType60". Signals of other types are dropped. The casts
 * require every address to be a fromEventSM_M.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.SimpleRouterMediator;

public class DynEventRM extends SimpleRouterMediator {

  public DynEventRM() {
  }

  public void forward(Message sig) {

    if(sig instanceof JoinEvent){
	JoinEvent evt = (JoinEvent)sig;
      	fromEventSM_M mediator;
      	String id = evt.eventType + evt.time;
      	for (int i = 0; i < mediatorList.size(); i++) {
	    	mediator = (fromEventSM_M)mediatorList.get(i);

		    if (id.equals(mediator.id))
		      mediator.forward(sig);
		}
      return;
    }

    if(sig instanceof TimerSignal){
	TimerSignal evt = (TimerSignal)sig;
      	fromEventSM_M mediator;
      	String id = evt.eventType + evt.time;
      	for (int i = 0; i < mediatorList.size(); i++) {
	    	mediator = (fromEventSM_M)mediatorList.get(i);

		    if (id.equals(mediator.id))
		      mediator.forward(sig);
		}
      return;
    }


  }


}
