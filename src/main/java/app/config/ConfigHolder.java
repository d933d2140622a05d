/*
 * Offers one public static slot for a shared ConfigHolder instance.
 */
package app.config;

/**
 * The shared holder that App creates once at start-up.
 */
public class ConfigHolder {
    public static ConfigHolder instance;
}
