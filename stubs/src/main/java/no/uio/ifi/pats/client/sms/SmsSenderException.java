/* Stand-in for the PATS SMS client, which can't be had here: the gateway refused an SMS or can't be reached. */
package no.uio.ifi.pats.client.sms;

public class SmsSenderException extends Exception {

    public SmsSenderException(String message) {
        super(message);
    }
}
