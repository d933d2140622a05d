/*
 * Performs one form-encoded POST to a translation web API when subscribed, and emits the parsed
 * TranslationBean. subscribe builds the form from the query, the two languages, the app id, a
 * millisecond salt and an MD5 sign. It then runs the call synchronously with OkHttp, so it blocks
 * whichever thread subscribes. The body is parsed with JsonUtils, and a missing body or a null
 * parse result is reported through emitter.onError.
 */
package app.ui.translate;

import com.mitario.translationtool.model.TranslationBean;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import util.JsonUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 百度翻译接口
 */
public final class BaiduTranslateCall implements ObservableOnSubscribe<TranslationBean> {

    public final String query;
    public final String from, to;

    public BaiduTranslateCall(String query, String from, String to) {
        this.query = query;
        this.from = from;
        this.to = to;
    }

    public static String url = "http://api.fanyi.baidu.com/api/trans/vip/translate";

    private static final String appId = "YOUR_APP_ID";
    private static final String key = "YOUR_SECRET_KEY";

    @Override
    public void subscribe(ObservableEmitter<TranslationBean> emitter) throws Exception {
        OkHttpClient http = new OkHttpClient();
        RequestBody requestBody;
        // The salt is the current time in milliseconds, so each request carries a different sign.
        // The same string must go into both the form and src.
        String salt = String.valueOf(System.currentTimeMillis());
        // The signature covers these four values in exactly this order; changing the order or any
        // value changes the sign.
        String src = appId + query + salt + key;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("q", query);
        builder.add("from", from);
        builder.add("to", to);
        builder.add("appid", appId);
        builder.add("salt", salt);
        builder.add("sign", sign(src));
        requestBody = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        Request request = requestBuilder
                .url(url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(requestBody)
                .build();
        Call c = http.newCall(request);
        // execute blocks the calling thread until the response arrives, and an IOException from it
        // is thrown out of subscribe.
        Response response = c.execute();
        String body = null;
        ResponseBody responseBody = response.body();
        if(responseBody != null){
            body = responseBody.string();
        }else{
            emitter.onError(new Exception("请求失败"));
        }
        TranslationBean bean = JsonUtils.fromJson(body,TranslationBean.class);
        if(bean != null){
            emitter.onNext(bean);
        }else{
            emitter.onError(new Exception("请求失败"));
        }
    }

    /**
     * 对需要签名的字符串转码获取签名
     */
    private String sign(String src) {
        String sign;
        // Returns null when src is null or when MD5 or UTF-8 is unavailable. Otherwise it returns
        // the hex text of the 16-byte MD5 digest, as produced by HexUtils.toHex.
        if (src != null) {
            try {
                // 创建具有指定算法名称的信息摘要
                MessageDigest md = MessageDigest.getInstance("MD5");
                // 将指定 byte 数组添加到摘要中
                md.update(src.getBytes("utf-8"));
                sign = HexUtils.toHex(md.digest());
            } catch (NoSuchAlgorithmException e) {
                sign = null;
            } catch (UnsupportedEncodingException e) {
                sign = null;
                e.printStackTrace();
            }
        } else {
            sign = null;
        }
        return sign;
    }

}
