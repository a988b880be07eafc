/*
 * Confirmation from EventStates that echoes a JoinEvent's fields; SessionStates turns it into a
 * thank-you Sms to phoneNo.
 */
package bds;

public class JoinEventOk extends SessionIDSignal {

   public JoinEventOk(String phoneNo, String eventType, int time) {
      super(phoneNo, eventType, time);
   }

   public JoinEventOk() {}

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
