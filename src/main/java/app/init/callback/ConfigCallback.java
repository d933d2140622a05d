/*
 * Reuses InitDataCallback's handling unchanged, giving the loadConfigData request its own callback
 * type.
 */
package app.init.callback;

/**
 * Answers loadConfigData as InitDataCallback answers updateConfigData: the config carried in the result's data goes
 * to the request's listener.
 */
public class ConfigCallback extends InitDataCallback {
    public ConfigCallback(InitRequest request) {
        super(request);
    }
}
