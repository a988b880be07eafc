/*
 * Message with an event type and time; EventStates handles it like a fired TimerMsg by answering
 * with TrigEvent, and messageContent shows (eventType, time).
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Message;

public class TimerSignal extends Message {

   public TimerSignal(String eventType, int time) {
      this.eventType = eventType;
      this.time = time;
   }

   public TimerSignal() {}

   String eventType;
   int time;

   public String messageContent() {
      String content = "(";
      content += eventType;
      content += ", ";
      content += time;
      content += ")";
      return content;
   }
}
