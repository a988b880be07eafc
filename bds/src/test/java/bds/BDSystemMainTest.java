/*
 * Starts bds.BDSystemMain in a child JVM, as a user would from the command line, and reads its
 * output with standard error merged in. One test checks that "-remote" alone, and "-remote" with a
 * host but no port, each exit with status 1 after printing the usage line. The other points
 * "-remote" at a port where nothing listens. It expects the message that the JFTrace connection
 * failed, and then the "JavaFrame starting" line, so the program goes on running without the
 * trace.
 */
package bds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// BDSystemMain's -remote option, each run in a JVM of its own as a user starts it.
public class BDSystemMainTest {

    private static Process start(String... args) throws IOException {
        // The java binary is taken from java.home and the class path is reused, so the child runs
        // on the same JDK as the test and finds bds.BDSystemMain and its libraries.
        List<String> command = new ArrayList<>(Arrays.asList(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "bds.BDSystemMain"));
        command.addAll(Arrays.asList(args));
        // Standard error is merged into standard output, so a message printed on either stream
        // shows up in getInputStream.
        return new ProcessBuilder(command).redirectErrorStream(true).start();
    }

    @Test
    public void remoteWithoutHostAndPortPrintsTheUsage() throws Exception {
        for (String[] args : new String[][] {{"-remote"}, {"-remote", "localhost"}}) {
            Process p = start(args);
            // readAllBytes reads until the child closes its output, so the whole usage text is
            // read before the exit status is checked.
            String out = new String(p.getInputStream().readAllBytes());
            assertEquals(1, p.waitFor());
            assertTrue(out, out.contains("Usage: BDSystemMain [ -remote <hostname>:<port-number> ]"));
        }
    }

    @Test
    public void remoteWithNoListenerRunsWithoutTrace() throws Exception {
        int port;
        // Port 0 has the system pick a free port; closing the socket at the end of the try block
        // leaves that port with no listener.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Process p = start("-remote", "localhost:" + port);
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        boolean failed = false;
        String line;
        // The loop stops at the first "JavaFrame starting" line, or at the end of the output,
        // where line is null. Any earlier line may carry the failure message, so the flag is OR-ed
        // in on each pass.
        while ((line = out.readLine()) != null && !line.contains("JavaFrame starting")) {
            failed |= line.startsWith("Socket connection to JFTrace failed to establish");
        }
        // The child keeps running after it has started, so it is killed before the asserts.
        p.destroy();
        assertTrue(failed);
        assertNotNull(line);
    }
}
