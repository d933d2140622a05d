/*
 * Keeps one process-wide list of Activity objects, created lazily by getInstance with
 * double-checked locking.
 */
package util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储Activity的栈集合
 */
public class ActivityStack {
    /**
     * volatile ensures a thread that passes the unlocked null check sees a fully constructed
     * object.
     */
    public volatile static ActivityStack instance = null;

    public static ActivityStack getInstance() {
        if (instance == null)
            synchronized (ActivityStack.class) {
                if (instance == null)
                    instance = new ActivityStack();
            }
        return instance;
    }

    public List<Activity> activities;

    public ActivityStack() {
        activities = new ArrayList<>();
    }

}
