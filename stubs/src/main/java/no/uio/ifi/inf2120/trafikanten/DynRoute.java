/* Stand-in for the Trafikanten real-time client, which can't be had here: one departure of a line. */
package no.uio.ifi.inf2120.trafikanten;

public class DynRoute {

    private final String lineText;
    private final String destinationStop;
    final int departureMinute;  // minutes after the midnight before

    DynRoute(String lineText, String destinationStop, int departureMinute) {
        this.lineText = lineText;
        this.destinationStop = destinationStop;
        this.departureMinute = departureMinute;
    }

    public String getLineText() {
        return lineText;
    }

    public String getDestinationStop() {
        return destinationStop;
    }

    /** The departure as HH:mm. */
    public String getExpectedDepatureTime() {
        return String.format("%02d:%02d", departureMinute / 60 % 24, departureMinute % 60);
    }

    public String toString() {
        return lineText + " " + destinationStop + " " + getExpectedDepatureTime();
    }
}
