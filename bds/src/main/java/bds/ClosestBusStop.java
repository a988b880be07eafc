/*
 * A message that carries a phone number and a departure bus stop id and name. messageContent
 * renders them as "(phone, id, name)", and any unset field prints as "null". DynSessionRM routes
 * this message by its phoneNo.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Message;

public class ClosestBusStop extends Message {

  String phoneNo;
  String depBusStopID;
  String depBusStopName;

  public ClosestBusStop(String phoneNo, String depBusStopID, String depBusStopName) {
	this.phoneNo = phoneNo;
	this.depBusStopID = depBusStopID;
	this.depBusStopName = depBusStopName;
  }

  public ClosestBusStop() {
  }

  public String messageContent() {
    String content = "(";
    content += phoneNo;
    content += ", ";
    content += depBusStopID;
	content += ", ";
    content += depBusStopName;
    content += ")";

    return content;
  }
}
