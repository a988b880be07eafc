/* Stand-in for the Trafikanten real-time client, which can't be had here: the next departures from a
   stop, soonest first, with the routingInfo of the request. */
package no.uio.ifi.inf2120.trafikanten.messages;

import java.util.Arrays;

import no.uio.ifi.inf2120.trafikanten.DynRoute;

import se.ericsson.eto.norarc.javaframe.Message;

public class DynInfo extends Message {

    private final String routingInfo;
    private final DynRoute[] dynRoutes;

    public DynInfo(String routingInfo, DynRoute[] dynRoutes) {
        this.routingInfo = routingInfo;
        this.dynRoutes = dynRoutes;
    }

    public String getRoutingInfo() {
        return routingInfo;
    }

    public DynRoute[] getDynRoutes() {
        return dynRoutes;
    }

    public String messageContent() {
        return "(" + routingInfo + ", " + Arrays.toString(dynRoutes) + ")";
    }
}
