// Stand-in for the ironSource ad SDK: its entry point. No ad network is reached: a load succeeds,
// and a rewarded video is available, once the SDK is initialised with an app key while the device
// has an active network connection. Every callback reaches its listener on the main thread, after
// the call that caused it has returned.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    private static final String TAG = "IronSource";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static RewardedVideoListener rewardedListener;
    private static InterstitialListener interstitialListener;
    private static String appKey;
    private static Context context;
    private static boolean interstitialLoaded;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** No offerwall is stood in, so its listener is never called. */
    public static void setOfferwallListener(OfferwallListener listener) {
    }

    public static void setUserId(String id) {
        Log.d(TAG, "user id " + id);
    }

    /** Initialising starts a new session, with nothing loaded. */
    public static void init(Activity activity, String key) {
        context = activity.getApplicationContext();
        appKey = key;
        interstitialLoaded = false;
        Log.d(TAG, "initialised with app key " + key);
    }

    /**
     * Empty here; when told to track, the real SDK updates rewarded-video availability as the
     * network changes.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void a(boolean value) {
    }

    /** The device's advertising id, empty where the device has none. */
    public static String getAdvertiserId(Context context) {
        // Reads ANDROID_ID from secure settings, whereas the real SDK returns the Google
        // advertising ID.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        final IronSourceError error = loadError();
        MAIN.post(() -> {
            if (error == null) {
                banner.listener.onBannerAdLoaded();
            } else {
                banner.listener.onBannerAdLoadFailed(error);
            }
        });
    }

    public static void loadInterstitial() {
        final IronSourceError error = loadError();
        MAIN.post(() -> {
            if (error == null) {
                interstitialLoaded = true;
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(error);
            }
        });
    }

    /** Shows the loaded interstitial, which it uses up. */
    public static void showInterstitial() {
        final boolean loaded = interstitialLoaded;
        interstitialLoaded = false;
        MAIN.post(() -> {
            if (!loaded) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(3, "No interstitial loaded"));
                return;
            }
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        // True whenever the SDK is initialised and online, with no load needed, unlike the real
        // SDK, which reports whether a video has loaded.
        return loadError() == null;
    }

    public static void showRewardedVideo() {
        final IronSourceError error = loadError();
        MAIN.post(() -> {
            if (error != null) {
                rewardedListener.onRewardedVideoAdShowFailed(error);
                return;
            }
            rewardedListener.onRewardedVideoAdOpened();
            rewardedListener.onRewardedVideoAdStarted();
            rewardedListener.onRewardedVideoAdEnded();
            rewardedListener.onRewardedVideoAdRewarded(new Placement("reward"));
            rewardedListener.onRewardedVideoAdClosed();
        });
    }

    private static IronSourceError loadError() {
        if (TextUtils.isEmpty(appKey)) {
            return new IronSourceError(1, "SDK not initialised");
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new IronSourceError(2, "No network connection");
    }
}
