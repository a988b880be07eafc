/*
 * Carries a positioning request as a Message. It holds the id whose position is wanted and a
 * message id that a reply can carry back. Both are mutable strings.
 */
package melradex;

import se.ericsson.eto.norarc.javaframe.Message;

public class PosRequest extends Message{
    private String positioningId;
    private String messageId;
    
    public PosRequest(String positioningId){
        // The message id defaults to the current time in milliseconds as a decimal string, so two
        // requests made in the same millisecond get the same id.
        this(positioningId, System.currentTimeMillis()+"");
    }
    
    public PosRequest(String positioningId, String messageId){
        this.positioningId = positioningId;
        this.messageId = messageId;
    }
    
    public String getPositioningId(){
        return positioningId;
    }
    
    public String getMessageId(){
        return messageId;
    }
    
    public void setMessageId(String messageId){
        this.messageId = messageId;
    }
    public void setPositioningId(String positioningId){
        this.positioningId = positioningId;
    }
}
