package com.g8z.rm1.dvp7;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.g8z.rm1.dvp7.activity.HomeActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Starts screens as the app does and clicks as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** ButterKnife drops a click until the main looper has run, so each click idles it. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ActivityController<HomeActivity> startHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller;
    }

    public static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
