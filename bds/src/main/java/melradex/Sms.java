/*
 * Wraps a library SmsMessage in a Message so SMS data can travel between mediators. Every getter
 * and setter delegates to the wrapped object, so changes made here and through getSmsMessage()
 * affect the same instance.
 */
package melradex;

import no.uio.ifi.pats.client.sms.SmsMessage;

import se.ericsson.eto.norarc.javaframe.Message;

public class Sms extends Message{
    private SmsMessage smsMessage;
    
    public Sms(String message, String to, String from){
        smsMessage = new SmsMessage(message, to, from);
    }

    public String getMessage() {
        return smsMessage.getMessage();
    }

    public void setMessage(String message) {
        smsMessage.setMessage(message);
    }

    public String getTo() {
        return smsMessage.getTo();
    }

    public void setTo(String to) {
        smsMessage.setTo(to);
    }

    public String getFrom() {
        return smsMessage.getFrom();
    }

    public void setFrom(String from) {
        smsMessage.setFrom(from);
    }

    public Object getParameter(String name) {
        return smsMessage.getParameter(name);
    }
    
    public String messageContent(){
        // Formats as (to,from,message). For example, to 2034, from 99999999 and text hi give
        // (2034,99999999,hi).
        return "("+getTo()+","+getFrom()+","+getMessage()+")";
    }
    
    public SmsMessage getSmsMessage(){
        return smsMessage;
    }
    
}
