/*
 * Sends outgoing framework messages to the SMS gateway. The constructor builds an SmsSender and a
 * GsmPositioner once, both from the same credentials. forward then dispatches on the message's
 * class: an Sms is sent as a text message, and any other message goes out as a positioning
 * request.
 */
package melradex;

import no.uio.ifi.pats.client.positioning.GsmPositioner;
import no.uio.ifi.pats.client.positioning.GsmPositionerException;
import no.uio.ifi.pats.client.sms.SmsMessage;
import no.uio.ifi.pats.client.sms.SmsSender;
import no.uio.ifi.pats.client.sms.SmsSenderException;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;

public class SmsOutputMediator extends Mediator {

    private SmsSender smsSender;
    private GsmPositioner gsmPositioner;
    
    private SmsMessage smsMessage;
    private SmsMessage smsPosMessage;

    // paths
    private static final String smsPath = "http://sms-gateway.example:6667/pats/Http2Sms";
    private static final String posPath = "http://sms-gateway.example:6667/pats/GsmPositioner";
    private static final String gatewayId = "patsIfi";
    
	public SmsOutputMediator(String username, String password) {
		super();
		smsSender = new SmsSender(smsPath, username, password, gatewayId);
		gsmPositioner = new GsmPositioner(posPath, username, password);
	}

	@Override
	public void forward(Message msg) {
		// Precondition: every message that is not an Sms must be a PosRequest, because the cast
		// below is unchecked.
		if (msg instanceof Sms) {
			try {
				smsSender.send(((Sms) msg).getSmsMessage());
			} catch (SmsSenderException e) {
				e.printStackTrace();
			}
		} else {
			try {
				PosRequest posRequest = (PosRequest) msg;
				// Both identifiers are taken unchanged from the request.
				gsmPositioner.sendPositionRequest(posRequest.getPositioningId(), posRequest.getMessageId());
			} catch (GsmPositionerException e) {
				e.printStackTrace();
			}
		}
	}

}
