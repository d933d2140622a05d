/*
 * Declares an empty class with no fields or methods at all.
 */
package app.logging;

public class LogStub {
}
