/*
 * Drives one Session on a Scheduler thread with the messages the controller would send during a
 * run, in their order: join accepted, event triggered, position result, closest stop, and a
 * DynInfo with no routes. SMS forwarded to toEnv are collected in a queue. The test expects the
 * subscription thanks first, then a last SMS to the same phone saying there are no departures from
 * Lindern.
 */
package bds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import no.uio.ifi.inf2120.trafikanten.DynRoute;
import no.uio.ifi.inf2120.trafikanten.messages.DynInfo;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.Scheduler;

import melradex.PosResult;
import melradex.Sms;

// A session from its join to its last SMS, when Trafikanten has no departures from the closest stop.
public class SessionTest {

    @Test
    public void noDeparturesFromTheStopAreToldInTheLastSms() throws Exception {
        Scheduler sched = new Scheduler();
        // The customer, event type and start time here match the Session below; the comment on
        // fromCS_SM_M says these are the fields by which it picks one Session.
        fromCS_SM_M fromController = new fromCS_SM_M("4790000001", "eventType", 60);
        Mediator toEnv = new Mediator();
        BlockingQueue<Sms> sent = new LinkedBlockingQueue<>();
        toEnv.addAddress(new Mediator() {
            public void forward(Message msg) {
                // Only Sms messages are kept; any other message the session forwards to the
                // environment is dropped.
                if (msg instanceof Sms) {
                    sent.add((Sms) msg);
                }
            }
        });
        new Session(sched, fromController, toEnv, new Mediator(), new Mediator(), new Mediator(),
                "4790000001", "eventType", 60);
        Thread t = new Thread(sched);
        t.setDaemon(true);
        t.start();

        fromController.forward(new JoinEventOk("4790000001", "eventType", 60));
        fromController.forward(new TrigEvent("eventType", 60));
        // The messageId is the phone number, and the XML holds only a latitude. The stop is then
        // given directly by the ClosestBusStop that follows.
        fromController.forward(new PosResult("<Breddegrad>N595606</Breddegrad>", "4790000001"));
        fromController.forward(new ClosestBusStop("4790000001", "3010345", "Lindern"));
        // An empty DynRoute array means no departures at all, the case this test is about.
        fromController.forward(new DynInfo("4790000001", new DynRoute[0]));
        assertEquals("Thank you for subscribing to eventType@60", sent.poll(5, TimeUnit.SECONDS).getMessage());
        // A null here means the session sent nothing after the empty DynInfo, which the
        // assertNotNull message reports.
        Sms last = sent.poll(5, TimeUnit.SECONDS);
        assertNotNull("no SMS after the empty DynInfo", last);
        assertEquals("Hi there! You are welcome to participate at event : eventType, at time: 60. "
                + "How to get there: no departures found from Lindern", last.getMessage());
        assertEquals("4790000001", last.getTo());
    }
}
