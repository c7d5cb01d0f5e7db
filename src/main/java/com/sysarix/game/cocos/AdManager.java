/*
 * Connects IronSource mediated ads to the Cocos script layer. The script asks for setup through
 * JS2J, which calls initAds on the UI thread; an AsyncTask fetches the advertiser id off that
 * thread, then initSdk registers this object for rewarded, interstitial, offerwall and banner
 * events, starts the SDK, adds a hidden banner along the bottom and begins loading. SDK callbacks
 * answer the script through evalJs with CAdGlobal functions run on the GL thread. Failed banner
 * and interstitial loads retry every five seconds. setActivity and setContext must precede
 * initAds.
 */
package com.sysarix.game.cocos;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdManager implements BannerListener, OfferwallListener, InterstitialListener, RewardedVideoListener {
    /**
     * Created lazily and unsynchronized by getInstance; JS2J, the AsyncTask and the retry tasks
     * all reach this one object through it.
     */
    private static AdManager instance;
    private IronSourceBannerLayout bannerAd;
    /**
     * One worker thread for delayed load retries, so retried loads run on this thread rather than
     * the UI thread.
     */
    private final ScheduledExecutorService retryScheduler = Executors.newScheduledThreadPool(1);


    private String logTag = " CAdGlobal Java ";

    private String appKey = "IRONSOURCE_APP_KEY";


    /**
     * Public so JS2J can read activity directly to post to the UI thread; evalJs casts activity to
     * AppActivity, so it must be that Cocos activity.
     */
    public Context context = null;
    public Activity activity = null;

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The string is posted to the GL thread, where the Cocos script engine runs, and evaluated as
     * given without escaping.
     */
    public void evalJs(final String js) {
        ((AppActivity) activity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public void initAds() {
        // doInBackground runs on a worker thread and onPostExecute on the UI thread, so initSdk,
        // which adds views, lands on the UI thread when initAds was called there.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // execute passes an empty Void array as params, which is what makes this cast
                // succeed.
                return getAdvertisingId((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                initWithId((String) result);
            }

            protected String getAdvertisingId(Void... voids) {
                return IronSource.getAdvertiserId(AdManager.getInstance().getActivity());
            }

            protected void initWithId(String id) {
                // TextUtils.isEmpty covers both null and an empty string; in either case "MAX"
                // becomes the IronSource user id.
                if (TextUtils.isEmpty(id)) {
                    id = "MAX";
                }
                AdManager.this.initSdk(AdManager.getInstance().appKey, id);
            }
        }.execute(new Void[0]);
    }

    private void initSdk(String appKey, String advertisingId) {
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        // Listeners are set before IronSource.init so callbacks raised during or right after init
        // reach this object.
        IronSource.setRewardedVideoListener(this);
        IronSource.setInterstitialListener(this);
        IronSource.setOfferwallListener(this);

        IronSource.setUserId(advertisingId);

        IronSource.init(this.activity, appKey);

        IronSource.shouldTrackNetworkState(this.context, true);

        // Created only after init; with this object as its listener, load results arrive in
        // onBannerAdLoaded and onBannerAdLoadFailed.
        this.bannerAd = IronSource.createBanner(this.activity, ISBannerSize.BANNER);
        this.bannerAd.setBannerListener(this);
        LinearLayout bannerContainer = new LinearLayout(this.context);
        bannerContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        bannerContainer.addView(this.bannerAd, layoutParams);
        // The banner row sits along the bottom edge with 10 px side and bottom margins.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.BOTTOM;
        containerParams.bottomMargin = 10;
        containerParams.leftMargin = 10;
        containerParams.rightMargin = 10;
        // Starts hidden; in this class only showBanner and hideBanner change its visibility, so a
        // load alone does not display it.
        this.bannerAd.setVisibility(View.GONE);
        // addContentView layers the container over the activity's existing content instead of
        // replacing it.
        this.activity.addContentView(bannerContainer, containerParams);

        // Loading starts last because loadBanner hands bannerAd to the SDK and it exists only from
        // the createBanner step above.
        loadAds();
    }

    private void loadAds()
    {
        loadBanner();
        loadInterstitial();
        IronSource.a(false);
    }

    public void loadBanner()
    {
        // Also called from the retry scheduler after a failed load; relies on bannerAd having been
        // set by initSdk.
        IronSource.loadBanner(this.bannerAd);
    }

    public void loadInterstitial()
    {
        IronSource.loadInterstitial();
    }

    public void showRewardedVideo()
    {
        // When no rewarded video is ready the script hears JSBRewardAdShowError at once; otherwise
        // the result comes later through the rewarded callbacks below.
        if (IronSource.isRewardedVideoAvailable())
        {
            IronSource.showRewardedVideo();

        }
        else
        {
            evalJs("CAdGlobal.JSBRewardAdShowError()");
        }
    }

    /**
     * bannerAd is null until initSdk has run, so showBanner and hideBanner must follow the
     * asynchronous completion of js2JSysarixAdInit.
     */
    public void showBanner()
    {
        bannerAd.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        bannerAd.setVisibility(View.GONE);
    }

    public void showInterstitial()
    {
        // No readiness check here; the script learns the outcome from the interstitial callbacks,
        // which report open, close or show failure.
        IronSource.showInterstitial();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(logTag, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(logTag, "onRewardedVideoAdClosed");
        // Sent on every close whether or not onRewardedVideoAdRewarded fired, so the script must
        // treat close and reward as separate signals.
        evalJs("CAdGlobal.JSBRewardAdClose()");
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d(logTag, "onRewardedVideoAvailabilityChanged:" + available);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Log.d(logTag, "onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        Log.d(logTag, "onRewardedVideoAdEnded");
    }


    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d(logTag, "onRewardedVideoAdRewarded:" + placement.getRewardName());
        // placement.getRewardName() is only logged; the script call carries no reward data.
        evalJs("CAdGlobal.JSBRewardAdRewarded()");
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        Log.d(logTag, "onRewardedVideoAdShowFailed:" + error.getErrorMessage());
        // A different script call from the JSBRewardAdShowError sent when no video was available
        // at all.
        evalJs("CAdGlobal.JSBRewardAdError()");
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        Log.d(logTag, "onRewardedVideoAdClicked");
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d(logTag, "onInterstitialAdReady");
        // Lets the script know an interstitial can now be shown.
        evalJs("CAdGlobal.JSBInterstitialAdReady()");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d(logTag, "onInterstitialAdLoadFailed :" + error.getErrorCode() + error.getErrorMessage());
        // Each failure schedules another attempt 5 seconds later, so a lasting failure keeps
        // retrying at that interval on the scheduler thread.
        retryScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadInterstitial();
            }
        }, 5L, TimeUnit.SECONDS);
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d(logTag, "onInterstitialAdOpened");
        evalJs("CAdGlobal.JSBInterstitialAdOpen()");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d(logTag, "onInterstitialAdClosed");
        evalJs("CAdGlobal.JSBInterstitialAdClose()");
        // A new load starts after every close and, in onInterstitialAdShowFailed, after every
        // failed show.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(logTag, "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d(logTag, "onInterstitialAdShowFailed:" + error.getErrorMessage());
        evalJs("CAdGlobal.JSBInterstitialAdError()");
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d(logTag, "onInterstitialAdClicked");
    }

    @Override
    public void onBannerAdLoaded() {
        Log.d(logTag, "onBannerAdLoaded");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        Log.d(logTag, "onBannerAdLoadFailed:" + error.getErrorMessage());
        // Same 5-second retry as for interstitials, reloading the existing bannerAd.
        retryScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadBanner();
            }
        }, 5L, TimeUnit.SECONDS);
    }

    @Override
    public void onBannerAdClicked() {
        Log.d(logTag, "onBannerAdClicked");
    }

    @Override
    public void onBannerAdScreenPresented() {
        Log.d(logTag, "onBannerAdScreenPresented");
    }

    @Override
    public void onBannerAdScreenDismissed() {
        Log.d(logTag, "onBannerAdScreenDismissed");
    }

    @Override
    public void onBannerAdLeftApplication() {
        Log.d(logTag, "onBannerAdLeftApplication");
    }

    @Override
    public void onOfferwallAvailable(boolean available) {
        Log.d(logTag, "onOfferwallAvailable " + available);
    }

    @Override
    public void onOfferwallOpened() {
        Log.d(logTag, "onOfferwallOpened");
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError error) {
        Log.d(logTag, "onOfferwallShowFailed:" + error.getErrorMessage());
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        Log.d(logTag, "onOfferwallAdCredited");
        // Returns false and does nothing with credits or totalCredits.
        return false;
    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError error) {
        Log.d(logTag, "onGetOfferwallCreditsFailed");
    }

    @Override
    public void onOfferwallClosed() {
        Log.d(logTag, "onOfferwallClosed");
    }
} // End of class AdManager
