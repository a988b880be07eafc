/*
 * Request sent by SessionStates to LocationSupplierSMStates; custPos must contain the position
 * tags that the search parses, and phoneNo is echoed back in the ClosestBusStop reply.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Message;

public class GetClosestBusStop extends Message {

   public GetClosestBusStop(String phoneNo, String custPos) {
      this.phoneNo = phoneNo;
      this.custPos = custPos;
   }

   public GetClosestBusStop() {}

   String phoneNo;
   String custPos;

   public String messageContent() {
      String content = "(";
      content += phoneNo;
      content += ", ";
      content += custPos;
      content += ")";
      return content;
   }
}
