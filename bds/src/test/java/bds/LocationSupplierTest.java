/*
 * Runs a LocationSupplier on a Scheduler in a daemon thread and feeds it GetClosestBusStop
 * requests through fromController. Each reply forwarded to toController is caught in a blocking
 * queue. Each case gives a latitude and a longitude inside position XML and checks the stop id and
 * stop name that come back for the phone number.
 */
package bds;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.Scheduler;

// The closest-stop rule of LocationSupplierSMStates.
public class LocationSupplierTest {

    @Test
    public void closestStopIsTheNearestInLatitudePlusLongitude() throws Exception {
        Scheduler sched = new Scheduler();
        Mediator fromController = new Mediator();
        Mediator toController = new Mediator();
        BlockingQueue<Message> answers = new LinkedBlockingQueue<>();
        // This anonymous Mediator is the only address of toController, so every message the
        // supplier sends there ends up in answers.
        toController.addAddress(new Mediator() {
            public void forward(Message msg) {
                answers.add(msg);
            }
        });
        new LocationSupplier(sched, fromController, toController, new Mediator(), new Mediator());
        Thread t = new Thread(sched);
        // As a daemon, the scheduler thread does not keep the JVM alive after the test.
        t.setDaemon(true);
        t.start();

        // Each row holds a latitude, a longitude, the expected stop id and the expected stop name.
        String[][] cases = {
            // between Lovisenberg (listed first, 4 + 3 away) and Tannlegehoyskolen (2 + 0 away)
            {"N595557", "E0104436", "3010336", "Tannlegeh\u00f8yskolen"},
            // the latitude of Gullhaugveien and Nydalen T, the longitude of Nydalen T and Politihuset
            {"N595658", "E0104609", "3012131", "Nydalen T [buss]"}};
        for (String[] c : cases) {
            fromController.forward(new GetClosestBusStop("4790000001", "<PosisjonResultat><Breddegrad>" + c[0]
                    + "</Breddegrad><Lengdegrad>" + c[1] + "</Lengdegrad></PosisjonResultat>"));
            // poll waits up to 5 seconds. When no reply comes it returns null, and the test then
            // fails with a NullPointerException on the next line.
            ClosestBusStop stop = (ClosestBusStop) answers.poll(5, TimeUnit.SECONDS);
            assertEquals("4790000001", stop.phoneNo);
            assertEquals(c[2], stop.depBusStopID);
            assertEquals(c[3], stop.depBusStopName);
        }
    }
}
