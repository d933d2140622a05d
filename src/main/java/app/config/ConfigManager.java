/*
 * Keeps one lazily created ConfigManager whose settings object other code fills and reads.
 */
package app.config;

/**
 * Holds the app-wide settings; MyApplication fills them at start-up.
 */
public class ConfigManager {
    public static ConfigManager instance;

    public Settings settings;

    public static ConfigManager getInstance() {
        if (instance == null) {
            // The instance is created on the first getInstance call, and settings stays null until
            // someone assigns it.
            instance = new ConfigManager();
        }
        return instance;
    }

    public static class Settings {
        // 主题色
        public int value;
    }
}
