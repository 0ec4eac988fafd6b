/*
 * Keeps one process-wide stack of open activities, so other code can reach the topmost one or
 * close them all.
 */
package com.garrovel.moto.motocore.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open pages; BaseActivity pushes itself on create and removes itself on destroy.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity getTopActivity() {
        // An empty stack gives null instead of letting peek throw EmptyStackException.
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    public void finishAllActivities() {
        // The loop runs over a copy, so it is not disturbed if a finishing page removes itself
        // from the stack meanwhile.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Empties the stack at once, even for pages whose destroy has not yet run.
        activityStack.clear();
    }
}
