// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an app-open ad. No ad network is
// reached: a load succeeds while the device has an active network connection, and a shown ad, which
// no one is there to close, is dismissed at once. Callbacks run on the main thread.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private static final String TAG = "MobileAds";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    /**
     * The request and the orientation are ignored here; the real SDK uses both to fetch an ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // The outcome is fixed when load is called, not when a real request would finish.
        boolean online = network != null && network.isConnected();
        MAIN.post(() -> {
            if (online) {
                Log.d(TAG, "app-open ad loaded: " + adUnitId);
                callback.onAppOpenAdLoaded(new AppOpenAd(adUnitId));
            } else {
                LoadAdError error = new LoadAdError(2, "No network connection");
                Log.d(TAG, "app-open ad failed to load: " + error);
                callback.onAppOpenAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        MAIN.post(() -> {
            Log.d(TAG, "app-open ad shown over " + activity + ": " + adUnitId);
            callback.onAdShowedFullScreenContent();
            Log.d(TAG, "app-open ad dismissed: " + adUnitId);
            callback.onAdDismissedFullScreenContent();
        });
    }
}
