/* Stand-in for the PATS SMS client, which can't be had here: an SMS with its named parameters. */
package no.uio.ifi.pats.client.sms;

import java.util.HashMap;
import java.util.Map;

public class SmsMessage {

    private String message;
    private String to;
    private String from;
    private final Map<String, Object> parameters = new HashMap<>();

    public SmsMessage() {
    }

    public SmsMessage(String message, String to, String from) {
        this.message = message;
        this.to = to;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public void setParameter(String name, Object value) {
        parameters.put(name, value);
    }
}
