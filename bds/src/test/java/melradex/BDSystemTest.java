/*
 * Starts one BDSystemMain inside the test JVM, with a JFTrace listener on a loopback port, and
 * keeps every trace line it sends. The tests drive the SimpleSmsReceiver window: they type an SMS
 * and press Send, or pick a stop from the list, then poll the window's log for an expected line.
 * All tests share the one system started for the class, and its start time. Each test uses its own
 * phone numbers, so their log lines can't be mixed up.
 */
package melradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import bds.BDSystemMain;

// The simulator program as a user runs it: BDSystemMain with a JFTrace listener, driven through its window.
public class BDSystemTest {

    /**
     * The start of the run SMS; the event time and the travel advice follow it.
     */
    private static final String HI = "Hi there! You are welcome to participate at event : eventType, at time: ";

    /**
     * A CopyOnWriteArrayList, because the reader thread adds lines while the test thread reads the
     * list.
     */
    private static final List<String> trace = new CopyOnWriteArrayList<>();
    /**
     * The time is taken before BDSystemMain starts, so the timer test measures from no later than
     * the system's start.
     */
    private static long started;
    private static SimpleSmsReceiver window;

    @BeforeClass
    public static void startBDSystem() throws IOException {
        // Port 0 picks a free port, the backlog is 1, and only loopback is bound; BDSystemMain is
        // then given "localhost" and this port.
        ServerSocket jfTrace = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        started = System.currentTimeMillis();
        new BDSystemMain("localhost", jfTrace.getLocalPort());
        BufferedReader traced = new BufferedReader(
                new InputStreamReader(jfTrace.accept().getInputStream(), StandardCharsets.UTF_8));
        // The daemon reader adds each trace line as it arrives, until the stream ends.
        Thread reader = new Thread(() -> traced.lines().forEach(trace::add));
        reader.setDaemon(true);
        reader.start();
        window = SimpleSmsReceiver.getSimpleSmsReceiver();
    }

    // Types the SMS into the window as sent from the phone, and presses Send.
    private static void send(String from, String text) {
        window.tfFrom.setText(from);
        window.tfMessage.setText(text);
        // Every Button in the container that holds the stop list gets an ACTION_PERFORMED event
        // with the command "Send".
        for (Component c : window.hpList.getParent().getComponents()) {
            if (c instanceof Button) {
                c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "Send"));
            }
        }
    }

    // Picks the stop in the window's list.
    private static void pick(String stop) {
        window.hpList.select(stop);
        // A call to select on an AWT List fires no item listeners, so the ItemEvent is dispatched
        // by hand to run the window's handler, as a click would.
        window.hpList.dispatchEvent(
                new ItemEvent(window.hpList, ItemEvent.ITEM_STATE_CHANGED, stop, ItemEvent.SELECTED));
    }

    private static void awaitLog(String regex, long millis) throws InterruptedException {
        // With (?m), ^ and $ match at each line break, so the regex has to match one whole line of
        // the log.
        Pattern line = Pattern.compile("(?m)^" + regex + "$");
        // Checks the log every 50 ms until the deadline. A zero or negative millis skips the loop
        // and fails at once.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (line.matcher(window.taLog.getText()).find()) {
                return;
            }
        }
        fail("no line " + regex + " in the log:\n" + window.taLog.getText());
    }

    @Test
    public void joinIsThankedForEachEventSetUpAtStartAndTraced() throws Exception {
        // isShowing is true only when the window is on screen.
        assertTrue(window.taLog.isShowing());
        for (int time : new int[] {60, 90, 120}) {
            send("4790000001", "bds event request join eventType " + time);
            awaitLog(Pattern.quote("2034->4790000001: 'Thank you for subscribing to eventType@" + time + "'"), 5000);
        }
        // The trace line for the last join, in the form "Event JoinEvent (phone, event type,
        // time)".
        assertTrue(trace.toString(), trace.contains("Event JoinEvent (4790000001, eventType, 120)"));
    }

    @Test
    public void otherRequestsAreUnknown() throws Exception {
        // These lack the "bds event request" prefix, use "leave", or have a time that is not a
        // number; each should be answered with "unknown request".
        send("4790000002", "join eventType 60");
        send("4790000003", "bds event request leave eventType 60");
        send("4790000004", "bds event request join eventType soon");
        for (String phone : new String[] {"4790000002", "4790000003", "4790000004"}) {
            awaitLog(Pattern.quote("2034->" + phone + ": 'unknown request'"), 5000);
        }
    }

    @Test
    public void runSendsEachSubscriberTheWayFromTheClosestStop() throws Exception {
        // Picking Lindern fills the position fields with Lindern's coordinates, which the next two
        // lines check.
        pick("Lindern");
        assertEquals("N595606", window.tfPosBred.getText());
        assertEquals("E0104443", window.tfPosLen.getText());
        send("4790000005", "bds event request join eventType 90");
        awaitLog(Pattern.quote("2034->4790000005: 'Thank you for subscribing to eventType@90'"), 5000);
        send("4790000005", "bds event request run eventType 90");
        awaitLog(Pattern.quote("2034->4790000005: '" + HI + "90. How to get there: use line 37 from Lindern to ")
                + "(Nydalen T|Helsfyr T) at \\d\\d:\\d\\d'", 5000);
    }

    @Test
    public void eventTimerRunsTheEventAtItsStartTime() throws Exception {
        // This test sends no run request; the SMS must come from the event's own timer at time 60.
        pick("Helsfyr (i Etterstadsletta)");
        send("4790000006", "bds event request join eventType 60");
        String hi = Pattern.quote("2034->4790000006: '" + HI + "60. How to get there: use line 37 from "
                + "Helsfyr (i Etterstadsletta) to Nydalen T at ") + "\\d\\d:\\d\\d'";
        // The deadline is 70 seconds after the system started, less the time the earlier tests
        // have already used.
        awaitLog(hi, started + 70000 - System.currentTimeMillis());
        // The SMS came at least 60 seconds after the start, so the timer did not fire early.
        assertTrue(System.currentTimeMillis() - started >= 60000);
    }
}
