package melradex;

import no.uio.ifi.pats.client.sms.SmsMessage;
import no.uio.ifi.pats.client.sms.SmsReceiverMessageListener;

import se.ericsson.eto.norarc.javaframe.Mediator;

/**
 * Denne mediatoren kommuniserer via en smsreceiver.
 * Når en sms-melding ankommer SmsReceiver blir mottaksmetoden "onMessage(SmsMessage)"
 * kalt. I denne metoden er det upassende å putte din logikk. Derfor er det anbefalt 
 * å videresende dem til en annen mediator.
 *
 * Dette vil også videresende meldinger til en annen mediator ut i fra sin identifikator, 
 * så mange forskjellige slags meldinger som må bli mottatt, kan administreres.
 */
public class SmsInputMediator extends Mediator implements SmsReceiverMessageListener{

    /**
     * For å bruke disse mediatorene finnes det flere nødvendige parametere av konteksten
     * som må være angitt til konstruktøren.
     */
    public SmsInputMediator(String username, String password){
      // Registers this instance with the shared receiver, so incoming SMS messages reach
      // onMessage.
      SimpleSmsReceiver.getSimpleSmsReceiver().setSmsReceiverMessageListener(this);
    }

    /**
     * Dette metoden brukes til å videresende meldingene til en annen mediator ut i fra 
     * smsmeldingens type.
     */
    public void onMessage(SmsMessage smsMessage) {
      Debug.println("SmsInputMediator.onMessage: "+smsMessage);
      // The constant is compared first, so a missing type parameter gives false and the message
      // goes out as a plain Sms. A positioningResult message is turned into a PosResult from its
      // XML and messageId parameters.
      if("positioningResult".equals(smsMessage.getParameter("type"))){
        //smsMessage.getParameter("positioningResult") er en medling som inneholder en XML fil
        forward(new PosResult((String)smsMessage.getParameter("positioningResult"), 
                              (String)smsMessage.getParameter("messageId")));
      }else{
        // Every other message, including one without a type, is rebuilt from its text, recipient
        // and sender.
        Sms f = new Sms(smsMessage.getMessage(), smsMessage.getTo(), smsMessage.getFrom());
        Debug.println("Forward: "+f);
        forward(f);
      }
    }
}
