package com.gallatec.qualera;

import android.app.Application;
import android.content.Context;

/**
 * The application object named in the manifest. It keeps the running instance so that helpers
 * without a context of their own reach the application context through it.
 */
public class AppController extends Application {

    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
