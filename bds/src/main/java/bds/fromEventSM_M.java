package bds;

import se.ericsson.eto.norarc.javaframe.Mediator;

// Mediator from the EventHandler's DynEventRM to one Event, which it picks by id.
public class fromEventSM_M extends Mediator {

  String id;

  /**
   * The id must be the event type followed by the time, e.g. "eventType60", because DynEventRM
   * compares it with that form.
   */
  public fromEventSM_M(String id) {
    this.id = id;
  }

}
