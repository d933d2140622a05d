/*
 * Formats log messages and fans them out to every registered LogTarget. logFormatted takes a
 * one-shot tag from the thread-local, formats msg with args and hands everything to dispatch.
 * dispatch appends any throwable's stack trace, replaces an empty message and asks each target
 * whether to log. Both methods lock the printer, so messages from different threads reach the
 * targets one at a time.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.common.Utils;

public class LoggerPrinter {

    /**
     * A tag set on this thread applies to the next logFormatted call only, which clears it.
     */
    public final ThreadLocal<String> tag = new ThreadLocal<String>();

    /**
     * Targets get each message in list order, each one after the previous has returned.
     */
    public final List<LogTarget> targets = new ArrayList<>();

    public final synchronized void logFormatted(int level, Throwable throwable, String msg, Object... args) {
        // A null msg throws here.
        msg = Objects.requireNonNull(msg);

        String tag = this.tag.get();
        if (tag != null) {
            this.tag.remove();
        }
        // Only formats when args are given, so a '%' in a message without args is logged as
        // written.
        if (args != null && args.length != 0) {
            // Example: "%d words" with args {3} becomes "3 words"; a pattern that doesn't match
            // its args throws an IllegalFormatException here.
            msg = String.format(msg, args);
        }

        dispatch(level, tag, msg, throwable);
    }

    /**
     * 实际的调度日志分发实现类
     *
     * @param level     日志等级
     * @param tag       tag
     * @param msg       message of log
     * @param throwable 关联异常
     */
    public synchronized void dispatch(int level, String tag, String msg, Throwable throwable) {
        if (throwable != null && msg != null) {
            // Example: the message "save failed" with an IOException becomes "save failed : "
            // followed by the full trace text.
            msg += " : " + Utils.getStackTraceString(throwable);
        } else if (throwable != null && msg == null) {
            msg = Utils.getStackTraceString(throwable);
        }

        // Targets never receive a null or empty message.
        boolean isEmpty = msg == null || msg.length() == 0;
        if (isEmpty) {
            msg = "Empty/NULL log message";
        }

        // Each target decides for itself whether to accept a level and tag.
        for (LogTarget target : targets) {
            if (target.isLoggable(level, tag)) {
                target.log(level, tag, msg);
            }
        }
    }
}
