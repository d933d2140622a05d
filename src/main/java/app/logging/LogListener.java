package app.logging;

import com.orhanobut.logger.AndroidLogAdapter;

/**
 * The adapter that com.orhanobut.logger.Logger prints through; App registers it at start-up.
 */
public class LogListener extends AndroidLogAdapter {
}
