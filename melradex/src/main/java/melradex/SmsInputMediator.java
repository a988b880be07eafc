/*
 * Turns messages arriving from the SMS gateway into framework messages and passes them on with
 * forward. A receiver is created and started in the constructor with this object as its listener,
 * and each delivered message arrives through onMessage. Positioning replies become PosResult, and
 * everything else becomes an Sms.
 */
package melradex;

import no.uio.ifi.pats.client.sms.SmsMessage;
import no.uio.ifi.pats.client.sms.SmsReceiver;
import no.uio.ifi.pats.client.sms.SmsReceiverMessageListener;

import se.ericsson.eto.norarc.javaframe.Mediator;

public class SmsInputMediator extends Mediator implements SmsReceiverMessageListener {
	
	private String path = "http://sms-gateway.example:6667/pats/MemoryQueue";
	private String username;
	private String password;

	public SmsInputMediator(String username, String password) {
		super();
		this.username = username;
		this.password = password;
		// Passing this registers the mediator as the listener whose onMessage the receiver calls.
		SmsReceiver smsReceiver = new SmsReceiver(path, username, password, this);
		smsReceiver.start();
	}
	
	@Override
	public void onMessage(SmsMessage smsMessage) {
        // The constant-first equals gives false instead of throwing when the type parameter is
        // absent, so such messages fall through to the Sms branch.
        if ("positioningResult".equals(smsMessage.getParameter("type"))) {
            forward(new PosResult((String) smsMessage.getParameter("positioningResult"), (String) smsMessage.getParameter("messageId")));
        } else {
        	forward(new Sms(smsMessage.getMessage(), smsMessage.getTo(), smsMessage.getFrom()));
        }
	}

}
