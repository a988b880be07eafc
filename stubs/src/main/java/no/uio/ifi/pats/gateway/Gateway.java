/* Stand-in for the PATS SMS gateway, which can't be had here. It serves the paths that the PATS client
   stand-ins call (MemoryQueue, Http2Sms, GsmPositioner) on loopback port 6667, also as an HTTP proxy,
   and plays the phones from its console:
     sms FROM TO TEXT...         queues an incoming SMS
     pos PHONE Nddmmss Edddmmss  sets where a phone is
   Each SMS it is asked to send is printed as FROM -> TO: 'TEXT'. */
package no.uio.ifi.pats.gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import no.uio.ifi.pats.client.PatsHttp;

public class Gateway {

    private static final int PORT = 6667;
    private static final String COMMANDS = "commands: sms FROM TO TEXT... | pos PHONE Nddmmss Edddmmss";

    private static final BlockingQueue<String> memoryQueue = new LinkedBlockingQueue<>();
    private static final Map<String, String> positions = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/pats/MemoryQueue", exchange -> {
            List<String> queued = new ArrayList<>();
            memoryQueue.drainTo(queued);
            answer(exchange, 200, String.join("\n", queued));
        });
        server.createContext("/pats/Http2Sms", exchange -> {
            Map<String, String> sms = fields(exchange);
            System.out.println(sms.get("from") + " -> " + sms.get("to") + ": '" + sms.get("message") + "'");
            answer(exchange, 200, "sent");
        });
        server.createContext("/pats/GsmPositioner", exchange -> {
            Map<String, String> request = fields(exchange);
            String phone = request.get("positioningId");
            String position = positions.get(phone);
            System.out.println("position of " + phone + " asked: " + (position == null ? "none set" : position));
            if (position == null) {
                answer(exchange, 404, "no position for " + phone);
                return;
            }
            memoryQueue.add(PatsHttp.form("type", "positioningResult", "positioningResult", position,
                    "messageId", request.get("messageId")));
            answer(exchange, 200, "queued");
        });
        server.start();
        System.out.println("PATS gateway stand-in on port " + PORT + "; " + COMMANDS);

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 4);
            if (words.length == 4 && words[0].equals("sms")) {
                memoryQueue.add(PatsHttp.form("from", words[1], "to", words[2], "message", words[3]));
            } else if (words.length == 4 && words[0].equals("pos")) {
                positions.put(words[1], "<PosisjonResultat><Breddegrad>" + words[2] + "</Breddegrad>"
                        + "<Lengdegrad>" + words[3] + "</Lengdegrad></PosisjonResultat>");
            } else {
                System.out.println(COMMANDS);
            }
        }
    }

    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        return PatsHttp.fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
