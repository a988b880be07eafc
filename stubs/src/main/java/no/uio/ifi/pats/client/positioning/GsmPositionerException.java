/* Stand-in for the PATS positioning client, which can't be had here: the gateway refused a position
   request or can't be reached. */
package no.uio.ifi.pats.client.positioning;

public class GsmPositionerException extends Exception {

    public GsmPositionerException(String message) {
        super(message);
    }
}
