package melradex;

import no.uio.ifi.pats.client.sms.SmsMessage;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;

/**
 * Denne mediatoren kommunisere med en SmsSender.
 * Når en melding er videresendt oppover i hierarkiet sendes den til forward-
 * metoden. Metoden har av funksjon å videresende meldinger til smssenderen.
 */
public class SmsOutputMediator extends Mediator {

    /**
     * For å bruke disse mediatorene finnes det flere nødvendige parametere av konteksten
     * som må være angitt til konstruktøren.
     */
    public SmsOutputMediator(String username, String password){
    }

    public void helloWorld() {
      Debug.println("Hello world");
    }

    /**
     * Denne metoden definerer prosesseringsoppførsel til meldinger som inneholder sms- og resultatposisjonen.
     * SMS-meldingene sendes til smssenderen.
     * Resultatmeldingene er stringer i en XML-form som sendes som en attributt av en smsmelding.
     */
    public void forward(Message sig) {
      Debug.println("SmsOutputMediator.forward: "+sig);
      SimpleSmsReceiver r= SimpleSmsReceiver.getSimpleSmsReceiver();
      if(sig instanceof Sms){
        SmsMessage msg = ((Sms)sig).getSmsMessage();
        // A message sent from the receiver's own address is only logged to the text area, because
        // sending it would feed it back in as input.
        if (msg.getFrom().equals(r.getTo())) {
          Debug.println("Not forward to "+msg.getFrom()+" (would loop) "+msg);
          // Just show text on text area
          r.taLog.append(msg.getFrom()+"->"+msg.getTo()+": '"+msg.getMessage()+"'\n");
        } else {
          // Some can be sent out to the client
          r.send(msg);
        }
      }else{
        //Ellers er meldingen en PosRequest
        PosRequest posRequest =(PosRequest)sig;
        // Any message that is not an Sms is cast to PosRequest, so other Message types throw
        // ClassCastException here. The three parameters set below must match the names
        // SmsInputMediator.onMessage reads: type, positioningResult and messageId. The messageId
        // lets the result be matched to its request.
        SmsMessage msg = new SmsMessage();
        //Bruke GUI til posisjoneringsformål: må vite koordinater til brukeren
        MyPosition pos = r.getUserPos(posRequest.getPositioningId());
        //Posisjonsresultatet blir videresendt med denne strukturen
        msg.setParameter("positioningResult", "<PosisjonResultat><Breddegrad>"+pos.breddegrad+"</Breddegrad>"+
                         "<Lengdegrad>"+pos.lengdegrad+"</Lengdegrad>"+
                         "</PosisjonResultat>");
        //Id til forespørselen som resultatet svarer på
        msg.setParameter("messageId", posRequest.getMessageId());
        //Type av den videresendte meldingen
        msg.setParameter("type", "positioningResult");
        //For å sende meldingen til den andre test situasjonen
        r.send(msg);
      }
    }
}
