/*
 * Holds a position as two unparsed strings, lengdegrad and breddegrad.
 */
package melradex;

class MyPosition {
  String lengdegrad;
  String breddegrad;
  MyPosition(String lengdegrad, String breddegrad) {
    this.lengdegrad = lengdegrad;
    this.breddegrad = breddegrad;
  }
}
