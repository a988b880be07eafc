/* Stand-in for the PATS positioning client, which can't be had here: asks the gateway to locate a phone;
   the answer comes back through the gateway's MemoryQueue. */
package no.uio.ifi.pats.client.positioning;

import java.io.IOException;

import no.uio.ifi.pats.client.PatsHttp;

public class GsmPositioner {

    private final String path;
    private final String username;
    private final String password;

    public GsmPositioner(String path, String username, String password) {
        this.path = path;
        this.username = username;
        this.password = password;
    }

    public void sendPositionRequest(String positioningId, String messageId) throws GsmPositionerException {
        try {
            PatsHttp.post(path, "username", username, "password", password,
                    "positioningId", positioningId, "messageId", messageId);
        } catch (IOException e) {
            throw new GsmPositionerException(e.getMessage());
        }
    }
}
