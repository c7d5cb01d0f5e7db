/*
 * Static entry points the Cocos script layer calls into the native side. Most take AdManager's
 * activity, post a Runnable to its UI thread and call AdManager or GameServices there; the
 * vibration, sign-in, leaderboard and score calls go straight through on the calling thread.
 * AdManager.setActivity must therefore have run before any posting method, and GameServices needs
 * its own activity set for the calls that reach it.
 */
package com.sysarix.game.cocos;

import android.app.Activity;

import com.sysarix.game.GameServices;

public class JS2J
{
    /**
     * Reaches both Facebook and Firebase through GameServices.logEvent, with the id as event name
     * and no parameters.
     */
    public static void js2SysarixUMEvent(final String eventId)
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                GameServices.getInstance().logEvent(eventId);
            }
        });
    }

    public static void js2SysarixUMGameStartLevel(final String level)
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
    }

    public static void js2SysarixUMGameFailLevel(final String level)
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
    }

    /**
     * Only Facebook records this, through logLevelAchieved with the level string as fb_level.
     */
    public static void js2SysarixUMGameFinishLevel(final String level)
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                GameServices.getInstance().logLevelAchieved(level);
            }
        });
    }

    public static void js2JSysarixAdStart()
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
    }

    /**
     * Returns before ads are set up: the runnable only launches the AsyncTask in initAds, and
     * initSdk runs after the advertiser id lookup finishes.
     */
    public static void js2JSysarixAdInit()
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdManager.getInstance().initAds();
            }
        });
    }

    public static void js2JSysarixBannerAdShow()
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdManager.getInstance().showBanner();
            }
        });
    }

    public static void js2JSysarixBannerAdHide()
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdManager.getInstance().hideBanner();
            }
        });
    }

    /**
     * If no rewarded video is ready, AdManager answers the script with JSBRewardAdShowError
     * instead of showing anything.
     */
    public static void js2JSysarixRewardedVideoAdShow()
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
               AdManager.getInstance().showRewardedVideo();
            }
        });
    }

    public static void js2JSysarixInterstitialAdShow()
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
             AdManager.getInstance().showInterstitial();
            }
        });
    }

    /**
     * Not posted to the UI thread; runs on the caller's thread and needs the vibrator set by
     * GameServices.initialize.
     */
    public static void vibrateShort()
    {
        GameServices.getInstance().vibrateShort();
    }

    public static void vibrateLong()
    {
        GameServices.getInstance().vibrateLong();
    }


    /**
     * Calls signIn, which returns without work when the stored sign-in flag is true.
     */
    public static void start()
    {
        GameServices.getInstance().signIn();
    }

    public static void jsSetUUID(String str)
    {

    }

    /**
     * Posts through AdManager's activity but starts the chooser from GameServices' own activity,
     * so both must be set.
     */
    public static void shareApp()
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                GameServices.getInstance().shareApp();
            }
        });
    }

    public static void navigateToMarket()
    {
        Activity act = AdManager.getInstance().activity;
        act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                GameServices.getInstance().navigateToMarket();
            }
        });
    }

    /**
     * Not posted here; GameServices.showLeaderboard makes its own UI-thread hop with its activity.
     */
    public static void showLeaderboard(final int leaderboard)
    {
        GameServices.getInstance().showLeaderboard(leaderboard);
    }

    /**
     * Scores of zero or below are dropped by submitScore before any UI work.
     */
    public static void setScore(final int leaderboard, final int score)
    {
        GameServices.getInstance().submitScore(leaderboard, score);
    }

} // End of class JS2J
