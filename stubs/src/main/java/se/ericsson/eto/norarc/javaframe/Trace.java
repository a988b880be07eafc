/* Stand-in for the JavaFrame runtime, which can't be had here: sends a trace of the delivered messages,
   one text line each, to a JFTrace listener over TCP. */
package se.ericsson.eto.norarc.javaframe;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class Trace {

    private final boolean enabled;
    private final PrintWriter out;

    /** Connects to the listener at host:port; throws when it can't. */
    public Trace(boolean enabled, String host, int port) throws IOException {
        this.enabled = enabled;
        out = new PrintWriter(new OutputStreamWriter(new Socket(host, port).getOutputStream(),
                StandardCharsets.UTF_8), true);
    }

    void delivered(StateMachine receiver, Message msg) {
        if (enabled) {
            out.println(receiver.getClass().getSimpleName() + " " + msg.getClass().getSimpleName() + " "
                    + msg.messageContent());
        }
    }
}
