package bds;

// The event starts now: sent by an Event to the sessions of its eventType and time.
public class TrigEvent extends TimerSignal {

   /**
    * As a TimerSignal subclass, a TrigEvent also passes instanceof TimerSignal tests, e.g. in
    * DynEventRM and EventHandlerSMStates.
    */
   public TrigEvent(String eventType, int time) {
      super(eventType, time);
   }
}
