/*
 * Loads the protocol data when subscribed to. It makes a blocking OkHttp GET to
 * AppConstants.bannerUrl and passes the body text through NetWorkStringUtil.responseString.
 * JsonUtils then parses that text into a ProtocolVo, which is re-serialized and saved under
 * "protocolResponse" through PrefsHelper before being emitted with onNext. A result that parses to
 * null is reported with onError.
 */
package network;

import com.yy.base.base_network.GetUrlUtils;
import com.yy.base.base_network.NetWorkStringUtil;
import com.yy.base.model.vo.ProtocolVo;

import java.io.IOException;

import app.base.AppConstants;
import util.JsonUtils;
import util.PrefsHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 协议加载器
 */
public final class ProtocolFetcher implements ObservableOnSubscribe<ProtocolVo> {

    /**
     * Holds no fields, so one shared instance can serve every subscription.
     */
    public static final ProtocolFetcher INSTANCE = new ProtocolFetcher();

    @Override
    public final void subscribe(ObservableEmitter<ProtocolVo> emitter) throws IOException {
        int state = GetUrlUtils.INITIAL_STATE;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(AppConstants.bannerUrl).get().build();
        // execute() blocks the subscribing thread, so subscription belongs on a background
        // scheduler; an IOException thrown here leaves subscribe and Observable.create delivers it
        // as an error.
        Response response = client.newCall(request).execute();
        ResponseBody body = response.body();//服务器返回的json
        String responseVal;
        if (body != null) {
            responseVal = body.string();
        } else {
            Exception exception = new Exception("请求失败");
            emitter.onError(exception);
            responseVal = null;
        }
        String resValStr = NetWorkStringUtil.responseString(responseVal);
        ProtocolVo protocolVo = JsonUtils.fromJson(resValStr, ProtocolVo.class);
        if (protocolVo != null) {
            // The cache holds Gson's serialization of the parsed object, not the raw response
            // text.
            String json = JsonUtils.toJson(protocolVo);
            PrefsHelper prefsHelper = PrefsHelper.getInstance();
            prefsHelper.editor.putString("protocolResponse", json);
            // commit() writes synchronously, so the value is stored before onNext runs.
            prefsHelper.editor.commit();
            emitter.onNext(protocolVo);
        } else {
            Exception exception = new Exception("请求失败");
            emitter.onError(exception);
        }
    }
}
