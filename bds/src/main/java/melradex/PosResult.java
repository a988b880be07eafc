package melradex;

import se.ericsson.eto.norarc.javaframe.Message;

// The answer to a PosRequest: the position as XML, and the messageId of the request.
public class PosResult extends Message{
    private String positioningResult;
    private String messageId;
    
    /**
     * DynSessionRM compares messageId with a session's customerID. The session passes
     * positioningResult to the LocationSupplier, which expects the Breddegrad and Lengdegrad tags
     * in it.
     */
    public PosResult(String positioningResult, String messageId){
        this.positioningResult = positioningResult;
        this.messageId = messageId;
    }
    
    public String getPositioningResult(){
        return positioningResult;
    }
    
    public String getMessageId(){
        return messageId;
    }
}
