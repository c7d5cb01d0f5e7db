// Stand-in for the ironSource ad SDK: its entry point, under the name the code calls. No ad network
// is reached: a load succeeds, and a rewarded video is available, once the SDK is initialised with an
// app key while the device has an active network connection. Every callback reaches its listener on
// the main thread, after the call that caused it has returned.
package com.ironsource.d;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.d.d.c;
import com.ironsource.d.f.l;
import com.ironsource.d.g.k;
import com.ironsource.d.g.p;
import com.ironsource.d.g.r;

public final class ac {
    private static final String TAG = "IronSource";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static r rewardedListener;
    private static p interstitialListener;
    private static String appKey;
    private static Context context;
    private static boolean interstitialLoaded;

    public static void a(r listener) {
        rewardedListener = listener;
    }

    public static void a(p listener) {
        interstitialListener = listener;
    }

    /** No offerwall is stood in, so its listener is never called. */
    public static void a(k listener) {
    }

    public static void a(String id) {
        Log.d(TAG, "user id " + id);
    }

    /** Initialising starts a new session, with nothing loaded. */
    public static void a(Activity activity, String key) {
        context = activity.getApplicationContext();
        appKey = key;
        interstitialLoaded = false;
        Log.d(TAG, "initialised with app key " + key);
    }

    public static void a(Context context, boolean track) {
    }

    public static void a(boolean value) {
    }

    /** The device's advertising id, empty where the device has none. */
    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static ad a(Activity activity, w size) {
        return new ad(activity, size);
    }

    public static void a(final ad banner) {
        final c error = loadError();
        MAIN.post(() -> {
            if (error == null) {
                banner.listener.s();
            } else {
                banner.listener.d(error);
            }
        });
    }

    public static void c() {
        final c error = loadError();
        MAIN.post(() -> {
            if (error == null) {
                interstitialLoaded = true;
                interstitialListener.n();
            } else {
                interstitialListener.b(error);
            }
        });
    }

    /** Shows the loaded interstitial, which it uses up. */
    public static void d() {
        final boolean loaded = interstitialLoaded;
        interstitialLoaded = false;
        MAIN.post(() -> {
            if (!loaded) {
                interstitialListener.c(new c(3, "No interstitial loaded"));
                return;
            }
            interstitialListener.o();
            interstitialListener.q();
            interstitialListener.p();
        });
    }

    public static boolean b() {
        return loadError() == null;
    }

    public static void a() {
        final c error = loadError();
        MAIN.post(() -> {
            if (error != null) {
                rewardedListener.a(error);
                return;
            }
            rewardedListener.j();
            rewardedListener.l();
            rewardedListener.m();
            rewardedListener.a(new l("reward"));
            rewardedListener.k();
        });
    }

    private static c loadError() {
        if (TextUtils.isEmpty(appKey)) {
            return new c(1, "SDK not initialised");
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new c(2, "No network connection");
    }
}
