/*
 * Builds the top-level composite, which runs the Controller, EventHandler and LocationSupplier
 * parts on one shared scheduler. The constructor gives each part its own in and out mediators,
 * creates the part, and then links each out mediator to the matching in mediator of a peer with
 * addAddress. The outside world is reached only through the four mediators passed in: the DynTraf
 * pair and the SMS input/output pair. Both outside input mediators feed into the controller. The
 * controller and the event handler each talk both ways with the location supplier and with each
 * other. All wiring happens once, in the constructor.
 */
package bds;

import no.uio.ifi.inf2120.trafikanten.DynOutMediator;

import se.ericsson.eto.norarc.javaframe.Composite;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;

import melradex.SmsInputMediator;
import melradex.SmsOutputMediator;

public class BDSystem extends Composite {

  // Top class for the BDS system
	
  private Scheduler sched;             // its scheduler
  private Controller controller;
  private Mediator controllertoEventHandler;
  private Mediator controllerfromEventHandler;
  private Mediator controllerfromEnv;
  private Mediator controllertoEnv;
  private Mediator controllerfromLocationSupplier;
  /**
   * Unlike the other mediators, this one is built from the system-level fromDynTraf in mediator.
   */
  private DynOutMediator controllertoDynTraf;
  private Mediator controllertoLocationSupplier;
  private Mediator controllerfromDynTraf;

  private EventHandler eventHandler;
  private Mediator eventHandlerfromLocationSupplier;
  private Mediator eventHandlertoLocationSupplier;
  private Mediator eventHandlerfromController;
  private Mediator eventHandlertoController;

  private LocationSupplier locationsupplier;
  private Mediator locationsupplierfromEventHandler;
  private Mediator locationsuppliertoEventHandler;
  private Mediator locationsuppliertoController;
  private Mediator locationsupplierfromController;

  private Mediator toDynTraf;     // out mediator to DynTraf, from main
  private Mediator fromDynTraf;   // in  mediator from DynTraf, to main
  private SmsOutputMediator toEnv;  // out mediator to SMSC, from main
  private SmsInputMediator fromEnv; // in  mediator from SMSC, to main
 
  public BDSystem(Scheduler sched, Mediator toDynTraf, Mediator fromDynTraf, 
                   SmsOutputMediator toEnv, SmsInputMediator fromEnv) {

    this.sched = sched;
    this.toDynTraf = toDynTraf;
    this.fromDynTraf = fromDynTraf;
    this.toEnv = toEnv;
    this.fromEnv = fromEnv;
 

    // create mediator for Controller
    controllertoEventHandler = new Mediator();
    // Each mediator must exist before the Controller is built, because the constructor takes them
    // as arguments and binds some of them itself.
    controllerfromEventHandler = new Mediator();
    controllerfromEnv = new Mediator();
    controllertoEnv = new Mediator();
    controllerfromLocationSupplier = new Mediator();
    // Gets the system's fromDynTraf mediator, so this out mediator is tied to the in side of the
    // same DynTraf link.
    controllertoDynTraf = new DynOutMediator(fromDynTraf);
    controllertoLocationSupplier = new Mediator();
    controllerfromDynTraf = new Mediator();

    // create Controller
    controller = new Controller(sched, controllertoDynTraf, controllerfromDynTraf, controllerfromEnv, controllertoEnv, controllerfromEventHandler, controllertoEventHandler, controllertoLocationSupplier, controllerfromLocationSupplier);
    // Registers the controller as a child active object of this composite. The event handler and
    // the location supplier are registered the same way below.
    addActiveObject(controller);

    // create mediator for EventHandler
    eventHandlerfromLocationSupplier = new Mediator();
    eventHandlertoLocationSupplier = new Mediator();
    eventHandlerfromController = new Mediator();
    eventHandlertoController = new Mediator();

    // create EventHandler
    eventHandler = new EventHandler(sched,eventHandlertoController,eventHandlerfromController,eventHandlertoLocationSupplier, eventHandlerfromLocationSupplier);
    addActiveObject(eventHandler);

    // create mediator for LocationSupplier
    locationsupplierfromEventHandler = new Mediator();
    locationsuppliertoEventHandler = new Mediator();
    locationsuppliertoController = new Mediator();
    locationsupplierfromController = new Mediator();

    // create LocationSupplier
    locationsupplier = new LocationSupplier(sched,locationsupplierfromController,locationsuppliertoController,locationsupplierfromEventHandler,locationsuppliertoEventHandler);
    addActiveObject(locationsupplier);

    // bind signal out mediators to in mediators 
	// start with lowest level in hierarchy
	
	controllertoDynTraf.addAddress(toDynTraf);
	// Controller requests leave through the outside toDynTraf, and DynTraf replies arriving on
	// fromDynTraf are passed into the controller's in mediator.
	fromDynTraf.addAddress(controllerfromDynTraf);
	
	// Incoming SMS go to the controller, and the controller's SMS output goes out through the SMS
	// output mediator.
	fromEnv.addAddress(controllerfromEnv);
	controllertoEnv.addAddress(toEnv);
	
	// Each internal out mediator addresses the peer's matching in mediator. This closes the
	// controller, event handler and location supplier links in both directions.
	eventHandlertoController.addAddress(controllerfromEventHandler);
	eventHandlertoLocationSupplier.addAddress(locationsupplierfromEventHandler);
	locationsuppliertoEventHandler.addAddress(eventHandlerfromLocationSupplier);
	controllertoEventHandler.addAddress(eventHandlerfromController);


	controllertoLocationSupplier.addAddress(locationsupplierfromController);

	locationsuppliertoController.addAddress(controllerfromLocationSupplier);

  }

}
