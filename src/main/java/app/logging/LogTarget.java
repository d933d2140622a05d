package app.logging;

/**
 * 日志目标接口
 */
public interface LogTarget {

    /**
     * 判断当前日志等级是否可在给定的tag上进行打印
     *
     * @param level 日志等级
     * @param tag   日志tag
     */
    boolean isLoggable(int level, String tag);

    /**
     * 执行输出日志
     *
     * @param level 日志等级
     * @param tag   tag
     * @param msg   消息
     */
    void log(int level, String tag, String msg);
}
