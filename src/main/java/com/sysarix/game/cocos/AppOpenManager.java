/*
 * Tries to show a Google Mobile Ads app-open ad each time the app as a whole comes to the
 * foreground. The constructor registers for activity callbacks, which keep currentActivity at the
 * latest started or resumed activity, and for process lifecycle events, whose ON_START calls
 * showAdIfAvailable. That method shows the cached ad if none is showing and it was loaded under
 * four hours ago; otherwise it starts a load. Dismissing a shown ad clears it and fetches the next
 * one for a later return to the foreground.
 */
package com.sysarix.game.cocos;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks,  LifecycleObserver {
    /**
     * Static, so shared by every instance; set true only once the ad reports it is on screen and
     * reset on dismissal.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final SysarixApplication application;
    /**
     * Wall-clock time in ms when the cached ad arrived; it stays 0 until then, which only matters
     * alongside a non-null appOpenAd.
     */
    private long loadTime = 0;
    private Activity currentActivity;

    public AppOpenManager(SysarixApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    public void loadAd() {
        // Skips the request while a fresh ad is cached; an ad four hours old or older is replaced
        // by the next successful load.
        if (isAdAvailable()) {
            return;
        }



        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Stamps arrival time so isAdAvailable can reject the ad once four hours
                        // pass.
                        loadTime = (new Date()).getTime();

                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = createAdRequest();


        AppOpenAd.load(
                application,
                "ca-app-pub-0000000000000000/0000000000",
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }


    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example with numHours 4, a limit of 14,400,000 ms: an ad loaded 3 hours ago (10,800,000
        // ms) passes, one loaded 5 hours ago (18,000,000 ms) fails, and exactly 4 hours fails
        // because the test is strict.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    public boolean isAdAvailable() {
        // Needs both a cached ad and a fresh load time; after a dismissal appOpenAd is null, so
        // this stays false until the next load completes.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            // The next ad is requested right away so it can be shown on a later
                            // ON_START.
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }
                    };

            // Shown on whichever activity was last started or resumed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Nothing appears on this start; a successful load only fills appOpenAd for a later
            // one.
            loadAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed; the next started or resumed activity sets it
        // again.
        currentActivity = null;
    }

}
