/*
 * Declares an empty marker interface with no methods or constants.
 */
package app.logging;

public interface LogMarker {
}
