/* Stand-in for the Trafikanten real-time client, which can't be had here: answers each DynRequest with the
   next departures from that stop, worked out from the timetable in line37.txt and the current time. */
package no.uio.ifi.inf2120.trafikanten;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import no.uio.ifi.inf2120.trafikanten.messages.DynInfo;
import no.uio.ifi.inf2120.trafikanten.messages.DynRequest;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;

public class DynOutMediator extends Mediator {

    private final Mediator replyTo;
    private final String line;
    private final String firstTerminus;
    private final String lastTerminus;
    private final int minutesBetweenBuses;
    private final int minutesBetweenStops;
    private final List<String> stopIds;  // from the first terminus to the last

    public DynOutMediator(Mediator replyTo) {
        this.replyTo = replyTo;
        List<String> lines;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                DynOutMediator.class.getResourceAsStream("line37.txt"), StandardCharsets.UTF_8))) {
            lines = in.lines().filter(l -> !l.isBlank() && !l.startsWith("#")).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String[] header = lines.get(0).split(";");
        line = header[0];
        firstTerminus = header[1];
        lastTerminus = header[2];
        minutesBetweenBuses = Integer.parseInt(header[3]);
        minutesBetweenStops = Integer.parseInt(header[4]);
        stopIds = lines.subList(1, lines.size());
    }

    public void forward(Message msg) {
        DynRequest request = (DynRequest) msg;
        int stop = stopIds.indexOf(request.getStop().substring("SN$".length()));
        int now = LocalTime.now().toSecondOfDay() / 60;
        List<DynRoute> routes = new ArrayList<>();
        if (stop >= 0 && stop < stopIds.size() - 1) {
            routes.add(next(lastTerminus, stop * minutesBetweenStops, now));
        }
        if (stop > 0) {
            routes.add(next(firstTerminus, (stopIds.size() - 1 - stop) * minutesBetweenStops, now));
        }
        routes.sort(Comparator.comparingInt(route -> route.departureMinute));
        replyTo.forward(new DynInfo(request.getRoutingInfo(), routes.toArray(new DynRoute[0])));
    }

    /** The first bus towards destination that passes, offset minutes after leaving its terminus, at now or later. */
    private DynRoute next(String destination, int offset, int now) {
        return new DynRoute(line, destination, now + Math.floorMod(offset - now, minutesBetweenBuses));
    }
}
