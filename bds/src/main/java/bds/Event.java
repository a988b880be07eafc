/*
 * A state machine for one scheduled event. It holds the event's id, destination stop name and id,
 * location name, type and start time, and its transitions come from the EventStates shared
 * statically by all Event instances. Input arrives through the fromEventSM_M it registers with,
 * which DynEventRM selects by id. Output goes through toLocationSup and toController.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class Event extends StateMachine {

  static CompositeState states = new EventStates("outermostState");

  public String id;
  public String destBusStopName;
  public String destBusStopID;
  public String locName;
  public String eventType;
  public int eventStartTime;
  public String[] participants;

  Mediator toLocationSup;
  Mediator toController;

  protected void execStartTransition () {

    states.enterState(this);

  }

   // constructor

  public Event(Scheduler sched, Mediator toLocationSup, Mediator toController, fromEventSM_M fromEventSM, String id, String destBusStopName, String destBusStopID, String locName, String eventType, int eventStartTime) {

    super(sched);

    this.id = id;
    this.destBusStopName = destBusStopName;
    this.destBusStopID = destBusStopID;
    this.locName = locName;
    this.eventType = eventType;
    this.eventStartTime = eventStartTime;

    // After this registration, signals that DynEventRM routes to this mediator's id reach this
    // machine.
    fromEventSM.addAddress(this);

	this.toLocationSup = toLocationSup;
    this.toController = toController;


  }


}
