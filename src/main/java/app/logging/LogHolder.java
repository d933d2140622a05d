/*
 * Holds one shared LoggerPrinter, created when the class is initialized.
 */
package app.logging;

public final class LogHolder {

    public static LoggerPrinter logger = new LoggerPrinter();
}
