package com.g8z.rm1.dvp7.utils;

import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.activity.HomeActivity;

import m.a.a.g_2;
import m.a.a.i_2;

/**
 * The one-month task dialog, one layer at a time.
 */
public class TaskDialogUtil {
    private static final TaskDialogUtil instance = new TaskDialogUtil();
    private g_2 taskLayer;

    public static TaskDialogUtil getInstance() {
        return instance;
    }

    /**
     * type 0: opened from the one-month dialog, which closes when the task starts; type 1: opened
     * from the pro dialog, which stays open and is only flagged as a task.
     */
    public void showStartTaskDialog(final HomeActivity activity, final int type) {
        taskLayer = g_2.a(activity);
        taskLayer.b(R.layout.dialog_task);
        taskLayer.a(ContextCompat.getColor(activity, R.color.color_4d000000));
        taskLayer.d(Gravity.CENTER);
        taskLayer.a(R.id.tv_task_start, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View view) {
                PreferenceUtil.put("oneMonthPro", true);
                PreferenceUtil.put("one_month_pro_time", CommonUtil.today());
                if (type == 0) {
                    activity.hideAnyLayer();
                }
                activity.showProDialog(true, false);
            }
        });
        taskLayer.d();
    }

    public void hideAnyLayer() {
        if (taskLayer != null && taskLayer.c()) {
            taskLayer.a();
        }
    }

    public void destroy() {
        hideAnyLayer();
        taskLayer = null;
    }
}
