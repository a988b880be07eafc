/*
 * A composite that owns ControllerSM and the per-customer Session objects created at runtime. The
 * constructor funnels four inputs into ControllerSM's single in mediator: DynTraf, SMS, the
 * location supplier and the event handler. It also ties ControllerSM's SMS and event-handler
 * outputs to the controller's own out mediators. addsession builds a new Session and binds its
 * four outputs straight to the controller's out mediators, bypassing ControllerSM. It then adds
 * the session's in mediator to the DynSessionRM router that ControllerSM uses for session-bound
 * signals.
 */
package bds;

import no.uio.ifi.inf2120.trafikanten.DynOutMediator;

import se.ericsson.eto.norarc.javaframe.Composite;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;

public class Controller extends Composite {

  private Scheduler sched;          // its scheduler
  private ControllerSM controllersm;
  private Mediator controllersmfromOutside;
  private Mediator controllersmtoEnv;
  private Mediator controllersmtoEventhandler;
  /**
   * The router starts with no addresses and gains one session in mediator per addsession call.
   */
  private DynSessionRM controllersmtoSession;
  private DynOutMediator toDynTraf;     // out mediator to DynTraf
  private Mediator fromDynTraf;   // in  mediator from DynTraf
  private Mediator fromEnv;  // in mediator from SMSC
  private Mediator toEnv; // out mediator to SMSC
  private Mediator fromEventHandler;  // in mediator from EventHandler
  private Mediator toEventHandler; // out mediator to EventHandler
  private Mediator toLocationSupplier; 
  private Mediator fromLocationSupplier;
 
  public Controller(Scheduler sched, DynOutMediator toDynTraf, Mediator fromDynTraf, Mediator fromEnv, Mediator toEnv, Mediator fromEventHandler, Mediator toEventHandler, Mediator toLocationSupplier, Mediator fromLocationSupplier) {

    this.sched = sched;
    this.toDynTraf = toDynTraf;
    this.fromDynTraf = fromDynTraf;
    this.fromEnv = fromEnv;
    this.toEnv = toEnv;
    this.fromEventHandler = fromEventHandler;
    this.toEventHandler = toEventHandler;
    this.toLocationSupplier=toLocationSupplier;
    this.fromLocationSupplier= fromLocationSupplier;

    // create mediators for ControllerSM
	controllersmfromOutside = new Mediator();
	controllersmtoEnv = new Mediator();
	controllersmtoEventhandler = new Mediator();
	controllersmtoSession = new DynSessionRM();

    // create ControllerSM
    controllersm = new ControllerSM(sched, controllersmfromOutside, controllersmtoSession, controllersmtoEnv, controllersmtoEventhandler);
    addActiveObject(controllersm);

    // bind signal out mediators to in mediators 
	// start with lowest level in hierarchy
	
	fromDynTraf.addAddress(controllersmfromOutside);

	fromEnv.addAddress(controllersmfromOutside);
	fromLocationSupplier.addAddress(controllersmfromOutside);
	fromEventHandler.addAddress(controllersmfromOutside);

	controllersmtoEnv.addAddress(toEnv);
	controllersmtoEventhandler.addAddress(toEventHandler);

  }

  /**
   * Called from the ControllerSM transition on a "join" request. Repeated calls with the same
   * values create separate sessions, and the router gives matching signals to each of them.
   */
  public void addsession(String customerID, String eventType, int eventStartTime) {
	// name: MediatorType + "to" + Class + "from" + Class 

    Mediator sessiontoDynTraf = new Mediator();

    Mediator sessiontoEventH = new Mediator();

    Mediator sessiontoLocSup = new Mediator();

    Mediator sessiontoEnv = new Mediator();
    
    // Holds the customer id, event type and start time that DynSessionRM compares against when
    // choosing which sessions get a signal.
    fromCS_SM_M sessionfromCS_SM = new fromCS_SM_M(customerID, eventType, eventStartTime);

	Session session = new Session(sched, sessionfromCS_SM, sessiontoEnv, sessiontoLocSup, sessiontoEventH, sessiontoDynTraf, customerID, eventType, eventStartTime);
    addActiveObject(session);

    // dynamic binding
    controllersmtoSession.addAddress(sessionfromCS_SM);
    
	// Session output goes directly to the controller's out mediators, so replies to SMS, the
	// location supplier, the event handler and DynTraf do not pass through ControllerSM.
	sessiontoEnv.addAddress(toEnv);
	sessiontoLocSup.addAddress(toLocationSupplier);
	sessiontoEventH.addAddress(toEventHandler);
	sessiontoDynTraf.addAddress(toDynTraf);

  }

}
