package app.download;

import java.io.InputStream;

import u1dbf.u4d3.u3c9c.u3d9f;

public final class StreamFetchTask implements u1dbf.u3d9f.u427f_2 {
    public final String url;

    public StreamFetchTask(String url) {
        this.url = url;
    }

    @Override
    public Object call() {
        u1dbf.u2ddc_2 observable;
        // Any failure, including a null body, is returned as an error value built from the
        // exception instead of being thrown.
        try {
            // The shared holder is created lazily under a class lock, with the second check
            // stopping a second instance.
            if (RetrofitHolder.instance == null) {
                synchronized (RetrofitHolder.class) {
                    if (RetrofitHolder.instance == null) {
                        RetrofitHolder.instance = new RetrofitHolder();
                    }
                }
            }
            //读取结果
            InputStream stream = RetrofitHolder.instance.service.download(url).execute().body().byteStream();
            observable = new u1dbf.u4d3.u2ddc.u1be4_2<>(stream);
        } catch (Exception e) {
            //返回错误信息
            observable = u1dbf.u2ddc_2.ᜨ(new u3d9f<>(e));
        }
        return observable;
    }
}
