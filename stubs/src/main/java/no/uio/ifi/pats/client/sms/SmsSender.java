/* Stand-in for the PATS SMS client, which can't be had here: sends SMS through the gateway's Http2Sms. */
package no.uio.ifi.pats.client.sms;

import java.io.IOException;

import no.uio.ifi.pats.client.PatsHttp;

public class SmsSender {

    private final String path;
    private final String username;
    private final String password;
    private final String gatewayId;

    public SmsSender(String path, String username, String password, String gatewayId) {
        this.path = path;
        this.username = username;
        this.password = password;
        this.gatewayId = gatewayId;
    }

    public void send(SmsMessage sms) throws SmsSenderException {
        try {
            PatsHttp.post(path, "username", username, "password", password, "gatewayId", gatewayId,
                    "from", sms.getFrom(), "to", sms.getTo(), "message", sms.getMessage());
        } catch (IOException e) {
            throw new SmsSenderException(e.getMessage());
        }
    }
}
