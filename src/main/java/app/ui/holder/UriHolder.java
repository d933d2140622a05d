/*
 * Mutable box around one Uri; reassignment is visible to every sharer.
 */
package app.ui.holder;

import android.net.Uri;

/**
 * 存放 uri 的持有者
 */

public class UriHolder {

    public Uri uri;

    public UriHolder(Uri uri) {
        this.uri = uri;
    }

}
