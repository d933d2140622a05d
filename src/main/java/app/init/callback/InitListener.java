/*
 * Callback through which InitDataCallback delivers the converted ConfigResponse.
 */
package app.init.callback;

import com.yy.base.model.ConfigResponse;

/**
 * Receives the config that the start-up request loaded.
 */
public interface InitListener {

    void onConfigLoaded(ConfigResponse configResponse);
}
