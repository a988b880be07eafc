/* Stand-in for the PATS SMS client, which can't be had here: is handed each SMS the gateway queued. */
package no.uio.ifi.pats.client.sms;

public interface SmsReceiverMessageListener {

    void onMessage(SmsMessage smsMessage);
}
