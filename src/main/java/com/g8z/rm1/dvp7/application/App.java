package com.g8z.rm1.dvp7.application;

import android.app.Application;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;
    /**
     * Set by HomeActivity when the config's update version is newer than the app's.
     */
    public static boolean isOldUpdate;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
