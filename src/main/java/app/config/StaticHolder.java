/*
 * A ServiceInterface with no state; the byte constructor ignores its argument and lets code in
 * this package create instances despite the private constructor.
 */
package app.config;

final class StaticHolder implements ServiceInterface {

   private StaticHolder() {
   }

   StaticHolder(byte y) {
      this();
   }
}
