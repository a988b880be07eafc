/*
 * Message holding a parsed SMS: recipient, sender, body, message type, and an event type with its
 * start time. messageContent joins all six fields in declaration order, comma-separated inside
 * parentheses. After the no-argument constructor, the strings print as "null" and the start time
 * as 0.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Message;

public class ParsedSms extends Message {

   public ParsedSms(String to, String from, String message, String msgType,
                     String eventType, int eventStartTime) {
      this.to = to;
      this.from = from;
      this.message = message;
      this.msgType = msgType;
      this.eventType = eventType;
      this.eventStartTime = eventStartTime;
   }

   public ParsedSms() {}

   String to;
   String from;
   String message;
   String msgType;
   String eventType;
   int eventStartTime;

   public String messageContent() {
      String content = "(";
      content += to;
      content += ", ";
      content += from;
      content += ", ";
      content += message;
      content += ", ";
      content += msgType;
      content += ", ";
      content += eventType;
      content += ", ";
      content += eventStartTime;
      content += ")";
      return content;
   }
}
