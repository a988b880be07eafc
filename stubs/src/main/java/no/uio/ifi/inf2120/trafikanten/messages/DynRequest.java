/* Stand-in for the Trafikanten real-time client, which can't be had here: asks for the next departures
   from a stop ("SN$" + stop id); routingInfo comes back with the answer. */
package no.uio.ifi.inf2120.trafikanten.messages;

import se.ericsson.eto.norarc.javaframe.Message;

public class DynRequest extends Message {

    private final String stop;
    private final String routingInfo;

    public DynRequest(String stop, String routingInfo) {
        this.stop = stop;
        this.routingInfo = routingInfo;
    }

    public String getStop() {
        return stop;
    }

    public String getRoutingInfo() {
        return routingInfo;
    }

    public String messageContent() {
        return "(" + stop + ", " + routingInfo + ")";
    }
}
