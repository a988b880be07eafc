/*
 * Prints messages to standard output only while the static switch, off by default, is on.
 */
package melradex;

public class Debug {
  private static boolean enabled = false;
   
  static void println (String msg) {
    if (enabled) System.out.println (msg);
  }
  
  public static void setEnabled(boolean enabled) {
    Debug.enabled = enabled;
  }
   
}
