/*
 * Starts the gateway program in a child JVM, waits for its ready line, sets this JVM's HTTP proxy
 * to the gateway's port, and starts BDSystemMain. The test then types commands on the gateway's
 * console as the phones would, and reads the console for the SMS the system sends back: two joins,
 * an unknown request, a position for one phone, and a run. The run's SMS must reach the phone that
 * has a position even though the other phone has none.
 */
package melradex;

import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Path;

import org.junit.Test;

import bds.BDSystemMain;
import no.uio.ifi.pats.gateway.Gateway;

// The BDS with the mediators of the melradex module, end to end against the PATS gateway stand-in.
public class GatewayTest {

    // Reads the gateway's console up to a line that starts with start.
    private static void await(BufferedReader console, String start) throws IOException {
        // readLine gives null once the gateway's output ends, for example when it has exited; the
        // loop then falls through to fail.
        for (String line; (line = console.readLine()) != null; ) {
            if (line.startsWith(start)) {
                return;
            }
        }
        fail("the gateway stopped before " + start);
    }

    /**
     * The timeout bounds await, whose readLine blocks for as long as the gateway runs without
     * printing the expected line.
     */
    @Test(timeout = 30000)
    public void joinAndRunThroughTheGateway() throws Exception {
        // The child's class path is the location Gateway was loaded from, so the child sees only
        // the gateway's own module.
        String stubs = Path.of(Gateway.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        Process gateway = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", stubs, Gateway.class.getName()).redirectErrorStream(true).start();
        try {
            BufferedReader console = new BufferedReader(new InputStreamReader(gateway.getInputStream()));
            // Autoflush is on, so each println reaches the gateway's standard input at once.
            PrintWriter typed = new PrintWriter(gateway.getOutputStream(), true);
            await(console, "PATS gateway stand-in on port 6667");
            // These proxy properties send this JVM's HTTP requests to the gateway on port 6667.
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.proxyPort", "6667");
            new BDSystemMain("", 0);

            // The command form is "sms FROM TO TEXT"; 2034 is the number the replies are expected
            // to come from.
            typed.println("sms 4790000002 2034 bds event request join eventType 60");
            // await skips any other console lines, such as the SMS sent to the other phone, until
            // one starts with the expected text.
            await(console, "2034 -> 4790000002: 'Thank you for subscribing to eventType@60'");
            typed.println("sms 4790000001 2034 bds event request join eventType 60");
            await(console, "2034 -> 4790000001: 'Thank you for subscribing to eventType@60'");
            typed.println("sms 4790000001 2034 hello");
            await(console, "2034 -> 4790000001: 'unknown request'");
            // 4790000002 has no position: the gateway refuses it, and the run goes on for 4790000001
            typed.println("pos 4790000001 N595606 E0104443");
            typed.println("sms 4790000001 2034 bds event request run eventType 60");
            await(console, "2034 -> 4790000001: 'Hi there! You are welcome to participate at event : eventType, "
                    + "at time: 60. How to get there: use line 37 from Lindern to ");
        } finally {
            // The gateway is killed in finally, so it does not outlive a failed or timed-out test.
            gateway.destroy();
        }
    }
}
