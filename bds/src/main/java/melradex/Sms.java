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

    public void setMessage(String string) {
        smsMessage.setMessage(string);
    }

    public String getTo() {
        return smsMessage.getTo();
    }

    public void setTo(String string) {
        smsMessage.setTo(string);
    }

    public String getFrom() {
        return smsMessage.getFrom();
    }

    public void setFrom(String string) {
        smsMessage.setFrom(string);
    }

    public Object getParameter(String string) {
        return smsMessage.getParameter(string);
    }
    
    public String messageContent(){
        return "("+getTo()+","+getFrom()+","+getMessage()+")";
    }
    
    public SmsMessage getSmsMessage(){
        return smsMessage;
    }
    
}
