/* Stand-in for the PATS SMS client, which can't be had here: polls the gateway's MemoryQueue and hands
   each queued message to its listener. */
package no.uio.ifi.pats.client.sms;

import java.io.IOException;
import java.util.Map;

import no.uio.ifi.pats.client.PatsHttp;

public class SmsReceiver extends Thread {

    private static final long POLL_MILLIS = 300;

    private final String path;
    private final String username;
    private final String password;
    private final SmsReceiverMessageListener listener;

    public SmsReceiver(String path, String username, String password, SmsReceiverMessageListener listener) {
        super("SmsReceiver");
        this.path = path;
        this.username = username;
        this.password = password;
        this.listener = listener;
    }

    public void run() {
        try {
            while (true) {
                try {
                    for (String line : PatsHttp.post(path, "username", username, "password", password).split("\n")) {
                        if (!line.isEmpty()) {
                            listener.onMessage(message(PatsHttp.fields(line)));
                        }
                    }
                } catch (IOException e) {
                    System.err.println("SmsReceiver: " + e.getMessage());
                }
                Thread.sleep(POLL_MILLIS);
            }
        } catch (InterruptedException e) {
            // the receiver is stopped
        }
    }

    private static SmsMessage message(Map<String, String> fields) {
        SmsMessage msg = new SmsMessage(fields.remove("message"), fields.remove("to"), fields.remove("from"));
        fields.forEach(msg::setParameter);
        return msg;
    }
}
