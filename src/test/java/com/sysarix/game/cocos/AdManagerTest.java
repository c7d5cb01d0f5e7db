/*
 * Drives AdManager through the JS2J bridge in the app that AppStart has started. It checks two
 * logs: what the game script hears, read from the CocosScript log, and what AdManager itself logs.
 * initAds calls the bridge's ad init and then idles, so the stubbed SDK's posted callbacks have
 * run before the banner is looked up. The stubs load only while a network is active, so the
 * offline test turns every load and show into a failure and then waits for the failed loads to be
 * tried again.
 */
package com.sysarix.game.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdManagerTest extends AppStart {
    private static final String SCRIPT = "CocosScript";
    /**
     * Must equal the tag AdManager logs under, spaces included, because log() finds lines by exact
     * tag.
     */
    private static final String AD_MANAGER = " CAdGlobal Java ";
    /**
     * The script hears this each time an interstitial has loaded; the tests count it to see which
     * loads succeeded.
     */
    private static final String READY = "CAdGlobal.JSBInterstitialAdReady()";

    private View initAds() throws InterruptedException {
        JS2J.js2JSysarixAdInit();
        // Idling runs the load callbacks that the stubs post to the main looper, so their outcome
        // is logged before the asserts.
        idle();
        return banner();
    }

    @Test
    public void initLoadsAHiddenBottomBannerThatShowAndHideSwitch() throws InterruptedException {
        View banner = initAds();
        assertTrue(log("IronSource").contains("user id MAX"));
        assertEquals(Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams()).gravity);
        // Loaded, but hidden until the script asks to show it.
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(log(AD_MANAGER).contains("onBannerAdLoaded"));
        JS2J.js2JSysarixBannerAdShow();
        assertEquals(View.VISIBLE, banner.getVisibility());
        JS2J.js2JSysarixBannerAdHide();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowIsHeardOpenCloseThenReady() throws InterruptedException {
        initAds();
        JS2J.js2JSysarixInterstitialAdShow();
        idle();
        // The first READY is the load at init. The show opens and closes the ad, and the reload
        // after the close is heard as the second READY.
        assertEquals(List.of(READY, "CAdGlobal.JSBInterstitialAdOpen()",
                "CAdGlobal.JSBInterstitialAdClose()", READY), log(SCRIPT));
    }

    @Test
    public void rewardedShowIsHeardRewardedThenClose() throws InterruptedException {
        initAds();
        JS2J.js2JSysarixRewardedVideoAdShow();
        idle();
        // Only the interstitial's init load is heard as READY; the rewarded video's opened,
        // started and ended events reach the script as nothing.
        assertEquals(List.of(READY, "CAdGlobal.JSBRewardAdRewarded()", "CAdGlobal.JSBRewardAdClose()"),
                log(SCRIPT));
    }

    @Test
    public void offlineShowsFailAndFailedLoadsAreTriedAgainOnceOnline() throws InterruptedException {
        // Offline from before init, so every load at init fails and both shows below fail.
        setOnline(false);
        initAds();
        JS2J.js2JSysarixInterstitialAdShow();
        idle();
        JS2J.js2JSysarixRewardedVideoAdShow();
        idle();
        assertEquals(List.of("CAdGlobal.JSBInterstitialAdError()", "CAdGlobal.JSBRewardAdShowError()"),
                log(SCRIPT));
        setOnline(true);
        // The banner's and the interstitial's failed loads at init, and the interstitial's reload
        // after the failed show, are each tried again 5 s later.
        for (int i = 0; i < 100 && !(log(AD_MANAGER).contains("onBannerAdLoaded")
                && Collections.frequency(log(SCRIPT), READY) == 2); i++) {
            // Real sleeps let the retry thread's 5 s delay pass; 100 rounds of 100 ms, about 10 s,
            // cover it, and the loop ends early once the banner has loaded and READY has come
            // twice.
            Thread.sleep(100);
            idle();
        }
        assertTrue(log(AD_MANAGER).contains("onBannerAdLoaded"));
        // Both interstitial retries succeed online, so READY follows the two show errors twice.
        assertEquals(List.of("CAdGlobal.JSBInterstitialAdError()", "CAdGlobal.JSBRewardAdShowError()",
                READY, READY), log(SCRIPT));
        // The three retries share one thread, which Executors names pool-N-thread-1.
        assertTrue(Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("pool-")).count() <= 1);
    }
}
