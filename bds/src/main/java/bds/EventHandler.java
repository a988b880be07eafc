/*
 * A composite that holds EventHandlerSM and the Event objects created at runtime. Input from the
 * controller and from the location supplier both feed EventHandlerSM's single in mediator.
 * addevent creates an Event and binds its outputs to the handler's own out mediators. It then adds
 * the Event's id-tagged in mediator to the DynEventRM that EventHandlerSM routes JoinEvent and
 * TimerSignal through.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Composite;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;

public class EventHandler extends Composite {

  private Scheduler sched;          // its scheduler
  private EventHandlerSM eventhandlersm;
  private Mediator eventhandlersmfromEnv;
  private DynEventRM eventhandlersmtoEvent;
  private Mediator toController;
  private Mediator fromController;
  private Mediator toLocationSupplier;
  private Mediator fromLocationSupplier;
  
  public EventHandler(Scheduler sched, Mediator toController, Mediator fromController, Mediator toLocationSupplier, Mediator fromLocationSupplier) {

    this.sched = sched;
    this.toController = toController;
    this.fromController = fromController;
    this.toLocationSupplier= toLocationSupplier;
    this.fromLocationSupplier= fromLocationSupplier;
    

    // create mediators for EventHandlerSM
	eventhandlersmfromEnv = new Mediator();
	eventhandlersmtoEvent = new DynEventRM();

    // create EventHandlerSM
	eventhandlersm = new EventHandlerSM(sched, eventhandlersmfromEnv, eventhandlersmtoEvent);
    addActiveObject(eventhandlersm);

    // bind signal out mediators to in mediators 
	// start with lowest level in hierarchy

	fromController.addAddress(eventhandlersmfromEnv);	
	// Both inputs share one in mediator, so EventHandlerSM sees no difference in where a signal
	// came from.
	fromLocationSupplier.addAddress(eventhandlersmfromEnv);

  }

  /**
   * Called from EventHandlerSMStates when the machine first enters its state tree. DynEventRM
   * finds the event only if id equals eventType followed by eventStartTime.
   */
  public void addevent(String id, String destBusStopName, String destBusStopID, String locName, String eventType, int eventStartTime) {

	Mediator eventtoController = new Mediator();
	// The mediator carries the id that DynEventRM matches against.
	fromEventSM_M eventfromEventSM = new fromEventSM_M(id);
    Mediator eventtoLocationSup = new Mediator();

	Event event = new Event(sched, eventtoLocationSup, eventtoController, eventfromEventSM, id, destBusStopName, destBusStopID, locName, eventType, eventStartTime);
    addActiveObject(event);
    
    eventtoLocationSup.addAddress(toLocationSupplier);

    eventtoController.addAddress(toController);
    
    // dynamic binding
    eventhandlersmtoEvent.addAddress(eventfromEventSM);

  }

}
