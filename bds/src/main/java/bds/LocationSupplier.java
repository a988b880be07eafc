/*
 * Wraps one LocationSupplierSM in a composite and wires it to four outer mediators. It creates
 * four inner mediators and hands them to the machine, which registers itself on the two incoming
 * ones. It then uses addAddress to link each outer incoming mediator to its inner one and each
 * inner outgoing mediator to its outer one, so traffic crosses the composite boundary in both
 * directions.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Composite;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;

public class LocationSupplier extends Composite{

   private Scheduler sched;
   private LocationSupplierSM locationsuppliersm;
   private Mediator locationsuppliersmfromEventHandler;
   private Mediator locationsuppliersmtoController;
   private Mediator locationsuppliersmtoEventHandler;
   private Mediator locationsuppliersmfromController;
   private Mediator fromController;
   private Mediator toController;
   private Mediator fromEventHandler;
   private Mediator toEventHandler;

   public LocationSupplier(Scheduler sched, 
                          Mediator fromController, Mediator toController, 
                          Mediator fromEventHandler, Mediator toEventHandler) {
      this.sched = sched;
      this.fromController = fromController;
      this.toController = toController;
      this.fromEventHandler = fromEventHandler;
      this.toEventHandler = toEventHandler;	  
      locationsuppliersmfromEventHandler = new Mediator();
      locationsuppliersmtoController = new Mediator();
      locationsuppliersmtoEventHandler = new Mediator();
      locationsuppliersmfromController = new Mediator();
      // Arguments follow LocationSupplierSM's parameter order, with toController before
      // fromController, not the order of the fields above; swapping them would register the
      // machine on an outgoing mediator.
      locationsuppliersm = new LocationSupplierSM(sched,
            locationsuppliersmtoController, locationsuppliersmfromController,
            locationsuppliersmfromEventHandler, locationsuppliersmtoEventHandler);
      addActiveObject( locationsuppliersm);
	   
	  fromController.addAddress(locationsuppliersmfromController);
	   
	  locationsuppliersmtoEventHandler.addAddress(toEventHandler);
	  fromEventHandler.addAddress(locationsuppliersmfromEventHandler);
	   
	  locationsuppliersmtoController.addAddress(toController);	   	
   }
}
