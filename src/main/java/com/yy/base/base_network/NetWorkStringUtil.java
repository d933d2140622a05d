/*
 * Converts between JSON text and its Base64 wire form, using UTF-8 bytes in both directions.
 */
package com.yy.base.base_network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Request and response text travels as Base64 of the UTF-8 JSON. Both directions pass null on.
 */
public class NetWorkStringUtil {

    public static String requestString(String json) {
        if (json == null) {
            return null;
        }
        // NO_WRAP keeps the output on one line; for example "{}" becomes "e30=".
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String responseString(String raw) {
        if (raw == null) {
            return null;
        }
        // Malformed Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(raw, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
