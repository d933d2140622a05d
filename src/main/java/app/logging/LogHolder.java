package app.logging;

public final class LogHolder {

    /**
     * This is the shared logger, and the field can be replaced.
     */
    public static Logger2 logger = new Logger2();
}
