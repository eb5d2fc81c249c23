/*
 * Declares no methods; GameEventQueue holds one as currentListener.
 */
package app.config;

public interface GameListener2 {
}
