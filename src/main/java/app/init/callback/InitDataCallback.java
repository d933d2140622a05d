/*
 * Bridges the network layer's callback to an InitListener: only onSuccess acts, converting the
 * result's data into a ConfigResponse with JsonUtils and passing it on.
 */
package app.init.callback;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.model.ConfigResponse;

import util.JsonUtils;

/**
 * Answers updateConfigData: the config carried in the result's data goes to the request's listener.
 */
public class InitDataCallback implements NetWorkCallBack.BaseCallBack {
    public final InitRequest request;

    public InitDataCallback(InitRequest request) {
        this.request = request;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onSuccess(NetWordResult netWordResult) {
        // request.listener is called without a check, so it must be non-null by the time the
        // request succeeds.
        request.listener.onConfigLoaded(JsonUtils.convert(netWordResult.getData(), ConfigResponse.class));
    }

    @Override
    public void onFail(NetWordResult result, String message) {
    }

    @Override
    public void onEnd() {
    }
}
