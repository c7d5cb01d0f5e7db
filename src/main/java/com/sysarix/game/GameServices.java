/*
 * Native helpers for the game: analytics events sent to Facebook app events and Firebase, short
 * and long vibrations, a share chooser and a store link, plus sign-in, score and leaderboard entry
 * points. One process-wide instance holds all state. initialize must run first to set the context,
 * both analytics loggers and the vibrator. setActivity must be called before any method that posts
 * to the UI thread or starts an activity. JS2J forwards script calls here, some of them already
 * moved to the UI thread.
 */
package com.sysarix.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GameServices
{
    /**
     * Preference key read by signIn through PrefsUtil; a stored true makes signIn return at once,
     * while a missing key reads as false.
     */
    public static String signInKey = "GoogleGameSignInIsBank";

    public AppEventsLogger facebookLogger;
    private FirebaseAnalytics firebaseAnalytics;

    private static GameServices instance;

    private Vibrator vibrator;

    public String logTag = "Google";

    /**
     * Application context passed to initialize; PrefsUtil reads preferences through it, so signIn
     * must not run before initialize.
     */
    private Context context = null;
    /**
     * Used to post to the UI thread and to start the share and store intents; null until
     * setActivity is called.
     */
    private Activity activity = null;

    public void setActivity(Activity activity) { this.activity = activity; }

    /**
     * Created lazily without synchronization, so the first call should come from one thread;
     * SysarixApplication.onCreate makes that first call.
     */
    public static GameServices getInstance()
    {
        if (instance == null)
        {
            instance = new GameServices();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void initialize(Context context)
    {
        this.context = context;
        facebookLogger = AppEventsLogger.newLogger(this.context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }


    public void signIn()
    {

        if (PrefsUtil.getBoolPref(context, signInKey))
        {
            return;
        }

        Activity act = GameServices.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {

            }
        });
    } // End of signIn()

    /**
     * Sends the same event name to both back ends: Facebook with no parameters and Firebase with
     * an empty Bundle.
     */
    public void logEvent(String eventName)
    {
        facebookLogger.logEvent(eventName);

        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * Reports a finished level only to Facebook, under its standard level-achieved event name with
     * the level string as fb_level; Firebase gets nothing here.
     */
    public void logLevelAchieved(String level)
    {
        Bundle params = new Bundle();
        params.putString("fb_level", level);
        facebookLogger.logEvent("fb_mobile_level_achieved", params);
    }

    /**
     * Only writes a debug log line through logSignInSilently.
     */
    public void signInSilently2()
    {
        logSignInSilently();

    }

    private void logSignInSilently()
    {
        Log.d(logTag, "signInSilently()");
    } // End logSignInSilently()

    public void submitScore(final int leaderboard, final int score)
    {
        // Scores of zero or below return before the activity is touched, so submitScore(1, 0) does
        // nothing.
        if (score <= 0)
        {
            return;
        }

        Activity act = GameServices.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {

            }
        });
    }

    public void showLeaderboard(final int leaderboard)
    {
        Activity act = GameServices.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                {

                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void vibrateShort()
    {
        final int ms = 80;
        // From API 26 a one-shot VibrationEffect of 80 ms at amplitude 30 (on the 1 to 255 scale)
        // is used; older devices fall back to the millisecond-only call, which sets no amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(ms, 30);
            vibrator.vibrate(vibrationEffect);

        }
        else
        {
            vibrator.vibrate(ms);
        }

    } // End of vibrateShort


    @SuppressLint("MissingPermission")
    public void vibrateLong()
    {
        // 200 ms through the millisecond-only call on every API level, so unlike vibrateShort no
        // amplitude is ever set.
        final int ms = 200;
        vibrator.vibrate(ms);
    }// End of vibrateLong()

    // Share App ----------------------------------------------------------------------------------
    public void shareApp()
    {
        // Only ActivityNotFoundException is caught; when no app can take the share, the call ends
        // without effect.
        try
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            final String packageName = "com.sysarix.game.zumaclassic";
            String msg = "https://play.google.com/store/apps/details?id=" + packageName;
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            sendIntent.setType("text/plain");
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // A null title leaves the chooser with the system default heading.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GameServices.getInstance().activity.startActivity(shareIntent);
        }
        catch (ActivityNotFoundException ex)
        {
        }

    }// End of shareApp()

    public void navigateToMarket()
    {
        try
        {
            final String packageName = "com.sysarix.game.zumaclassic";
            // ACTION_VIEW on the store details address can be handled by the store app or a
            // browser; if neither exists the caught exception makes this a no-op.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GameServices.getInstance().activity.startActivity(goToMarket);
        }
        catch (ActivityNotFoundException ex)
        {
        }
    }// End of navigateToMarket();

} // End of class GameServices
