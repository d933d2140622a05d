/*
 * Activity base whose GetUrlUtils listener forwards a URL lookup result to callback. On success it
 * first stores the URL in AppConstants.downloadUrl.
 */
package app.base;

import com.yy.base.base_network.GetUrlUtils;

import java.util.Objects;

public class UrlFetchActivity extends BaseActivity {

    public int attempt = 0;
    public UrlCheckCallback callback;

    public interface UrlCheckCallback{
        void success(String domain);

        void failure();
    }

    public GetUrlUtils.GetUrlListener urlListener = new GetUrlUtils.GetUrlListener() {
        @Override
        public void fail() {

                Objects.requireNonNull(callback).failure();

        }

        @Override
        public void success(String url) {
            // callback must be set before a result arrives, or either path throws
            // NullPointerException.
            AppConstants.downloadUrl = url;
            // 回调由 WelcomeActivity 提供
            callback.success(url);
        }
    };


}
