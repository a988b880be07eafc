/*
 * Request from a Session to join an event; EventStates answers it with a JoinEventOk that echoes
 * the same phone number, event type and time.
 */
package bds;

public class JoinEvent extends SessionIDSignal {

   public JoinEvent(String phoneNo, String eventType, int time) {
      super(phoneNo, eventType, time);
   }

   public JoinEvent() {}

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
