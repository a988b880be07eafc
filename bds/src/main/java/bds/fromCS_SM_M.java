package bds;

import se.ericsson.eto.norarc.javaframe.Mediator;

// Mediator from the controller's DynSessionRM to one Session, which it picks by these fields.
public class fromCS_SM_M extends Mediator {

  String customerID;
  String eventType;
  int startTime;

  /**
   * The fields are set once here. DynSessionRM compares all three for JoinEventOk and fewer for
   * the other signals.
   */
  public fromCS_SM_M(String customerID, String eventType, int startTime) {
    this.customerID = customerID;
    this.eventType = eventType;
    this.startTime = startTime;
  }

}
