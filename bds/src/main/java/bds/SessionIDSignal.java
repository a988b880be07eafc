/*
 * Base message for JoinEvent and JoinEventOk, carrying a phone number, an event type and a time;
 * messageContent renders them as (phoneNo, eventType, time).
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Message;

public class SessionIDSignal extends Message {

   public SessionIDSignal(String phoneNo, String eventType, int time) {
      this.phoneNo = phoneNo;
      this.eventType = eventType;
      this.time = time;
   }

   public SessionIDSignal() {}

   String phoneNo;
   String eventType;
   int time;

   public String messageContent() {
      String content = "(";
      content += phoneNo;
      content += ", ";
      content += eventType;
      content += ", ";
      content += time;
      content += ")";
      return content;
   }
}
