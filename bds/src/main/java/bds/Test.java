/*
 * Message type with no fields, so an instance carries nothing beyond its class.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Message;

public class Test extends Message {

   public Test() {}
}
