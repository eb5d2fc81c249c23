/*
 * Marker interface extending Callback that adds no methods, only a type.
 */
package app.config;

public interface BaseListener extends Callback {
}
