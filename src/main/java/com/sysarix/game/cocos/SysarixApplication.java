/*
 * Prepares native services when the process starts: GameServices gets the application context,
 * then the Facebook SDK starts and activates app events, then Mobile Ads initializes, and finally
 * AppOpenManager begins listening for the app coming to the foreground.
 */
package com.sysarix.game.cocos;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.sysarix.game.GameServices;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SysarixApplication extends Application {

    private static AppOpenManager appOpenManager;

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        // Runs first so the analytics loggers and vibrator exist before any script call reaches
        // GameServices.
        GameServices.getInstance().initialize(appContext);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Held in a static field so the manager stays reachable for the life of the process.
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    public void onTerminate()
    {

        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load once onCreate runs.
        MultiDex.install(this);
    }
}
