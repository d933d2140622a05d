/*
 * Fetches the daily sentence as an RxJava source. Each subscription builds the query URL, runs a
 * blocking OkHttp GET and parses the JSON body with Gson into a SentenceBean. It then emits that
 * bean once and completes, or emits an error when nothing could be parsed.
 */
package app.ui.feature.sentence;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mitario.translationtool.model.SentenceBean;

import app.base.AppConstants;
import util.CommonUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads the daily sentence for a date ("" for today) and a type ("last" for the one before).
 */
public final class SentenceRequest implements ObservableOnSubscribe<SentenceBean> {
    // The service writes dateline in the same form as the date it is asked for.
    private static final Gson GSON = new GsonBuilder().setDateFormat(CommonUtils.DATE_FORMAT.toPattern()).create();

    public final String date;
    public final String type;

    public SentenceRequest(String date, String type) {
        this.date = date;
        this.type = type;
    }

    /**
     * execute() blocks the subscribing thread, so subscribe this on a background scheduler.
     */
    @Override
    public void subscribe(ObservableEmitter<SentenceBean> emitter) throws Exception {
        // HttpUrl.get throws IllegalArgumentException for a malformed SENTENCE_URL;
        // addQueryParameter percent-encodes date and type.
        HttpUrl url = HttpUrl.get(AppConstants.SENTENCE_URL).newBuilder()
                .addQueryParameter("date", date)
                .addQueryParameter("type", type)
                .build();
        // A new OkHttpClient is built for every subscription, so no connection pool is shared
        // between calls.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute();
        ResponseBody body = response.body();
        // Gson returns null for an empty body, so that case takes the same error path as a missing
        // body; a body sent with an HTTP error status is still parsed.
        SentenceBean bean = body != null ? GSON.fromJson(body.string(), SentenceBean.class) : null;
        if (bean != null) {
            emitter.onNext(bean);
            emitter.onComplete();
        } else {
            // Network and parse exceptions thrown above leave subscribe, and the create operator
            // delivers them to onError as well.
            emitter.onError(new Exception("请求失败"));
        }
    }
}
