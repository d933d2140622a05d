/*
 * Process-wide mutable settings kept in static fields that other classes read and write. The
 * static initializer fills the image addresses when the class first loads.
 */
package app.base;

import app.init.type.InitType;

public class AppConstants {

    /**
     * Starts empty. The listener in UrlFetchActivity stores the fetched address here on success.
     */
    public static String downloadUrl = "";
    public static String avatarUrl = "";
    public static String iconUrl = "";
    public static String bannerUrl = "";
    // The daily sentence service, asked by date and type.
    public static String SENTENCE_URL = "http://open.iciba.com/dsapi/";
    public static InitType updateType = InitType.UPDATE_TYPE;


    static {
        avatarUrl = "https://assets.example/icon/1627889433309-500-64-1.jpg";
        iconUrl = "https://media.example/icon/1627889433379-500-64-1.jpg";
        bannerUrl = "https://ads.example/icon/p/16232301744213907.jpg";

    }

    public static boolean initialized = false;

}
