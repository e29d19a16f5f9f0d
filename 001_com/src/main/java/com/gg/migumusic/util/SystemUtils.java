/*
 * Offers Android process queries and a static registry of open BaseActivity instances. Activities
 * register with addStack and unregister with removeStack, so clearStack can finish every one still
 * listed. formatTime turns milliseconds into minute and second text.
 */
package com.gg.migumusic.util;

import android.app.ActivityManager;
import android.content.Context;

import com.gg.migumusic.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemUtils {
    /**
     * Keeps strong references to each registered activity until removeStack or clearStack drops
     * it.
     */
    private static List<BaseActivity> sActivityStack = new ArrayList<BaseActivity>();
    /**
     * 当前任务栈中是否不止一个Activity
     */
    public static boolean isStackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager
                .getRunningTasks(1);
        // Assumes getRunningTasks returned at least one task; get(0) is the top one.
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
        return runningTaskInfo.numActivities > 1;
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name of each running service.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清除Activity
     * <p/>
     * 前提是所有Activity都有入栈的操作
     */
    public static void clearStack() {
        // Walks from the end so that removals do not shift entries not yet visited; activities are
        // finished newest first.
        for (int i = sActivityStack.size() - 1; i >= 0; i--) {
            BaseActivity activity = sActivityStack.get(i);
            sActivityStack.remove(activity);
            // Activities already finishing are only removed from the list.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Activity入栈
     */
    public static void addStack(BaseActivity activity) {
        sActivityStack.add(activity);
    }

    /**
     * Activity出栈
     */
    public static void removeStack(BaseActivity activity) {
        sActivityStack.remove(activity);
    }

    /**
     * "mm:ss" 时间格式
     *
     * @param time 单位：毫秒
     */
    public static String formatTime(String pattern, long time) {
        // Minutes are not wrapped at 60: 125500 ms gives 02:05 and 3700000 ms gives 61:40.
        int minute = (int) (time / (60 * 1000));
        int second = (int) (time / 1000 % 60);
        String minuteStr = String.format("%02d", minute);
        String secondStr = String.format("%02d", second);
        return pattern.replace("mm", minuteStr).replace("ss", secondStr);
    }
}
