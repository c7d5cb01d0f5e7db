/*
 * Calls JS2J's static bridge methods directly, as the game script would. It checks their effects
 * on the device: the vibrator, the started activities, and the analytics stubs' log lines. Each
 * test runs on the app that AppStart has just launched, so the logs begin at launch.
 */
package com.sysarix.game.cocos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.vibrator.StepSegment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowVibrator;

public class JS2JTest extends AppStart {
    /**
     * The app's store page, which both sharing and the market view carry.
     */
    private static final String STORE_URL =
            "https://play.google.com/store/apps/details?id=com.sysarix.game.zumaclassic";

    /** ShadowVibrator keeps the last vibration's segments to its subclasses. */
    private static class LastVibration extends ShadowVibrator {
        static float amplitude() {
            // StepSegment gives amplitude from 0 to 1, so an amplitude of 30 on the 1 to 255 scale
            // reads as 30/255.
            return ((StepSegment) vibrationEffectSegments.get(0)).getAmplitude();
        }
    }

    /** Facebook's log begins with the app's activation at the start. */
    private static List<String> eventsAfterTheStart(List<String> facebook) {
        // Relies on the activation being the first line; an empty log would make subList throw.
        return facebook.subList(1, facebook.size());
    }

    @Test
    public void vibrationsReachTheDevice() {
        ShadowVibrator vibrator = vibrator();
        JS2J.vibrateShort();
        assertEquals(80, vibrator.getMilliseconds());
        // 30/255 is about 0.118, and the delta allows for float rounding.
        assertEquals(30 / 255f, LastVibration.amplitude(), 0.0001f);
        JS2J.vibrateLong();
        // getMilliseconds reports the last vibration only, so this sees the long one replace the
        // short.
        assertEquals(200, vibrator.getMilliseconds());
    }

    @Test
    public void shareAppOffersTheStoreUrlAsText() {
        JS2J.shareApp();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent wrapped in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_URL, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void navigateToMarketViewsTheStoreUrl() {
        JS2J.navigateToMarket();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(STORE_URL), view.getData());
    }

    @Test
    public void eventReachesFacebookAndFirebase() {
        JS2J.js2SysarixUMEvent("game_open");
        // Facebook gets the bare event name, and Firebase gets the name with an empty Bundle.
        assertEquals(List.of("game_open"), eventsAfterTheStart(log("FacebookAppEvents")));
        assertEquals(List.of("game_open Bundle[{}]"), log("FirebaseAnalytics"));
    }

    @Test
    public void onlyAFinishedLevelReachesFacebook() {
        JS2J.js2SysarixUMGameStartLevel("3");
        JS2J.js2SysarixUMGameFailLevel("3");
        JS2J.js2SysarixUMGameFinishLevel("3");
        // Start and fail reach neither service; finish sends Facebook's level-achieved event, with
        // the level as fb_level.
        assertEquals(List.of("fb_mobile_level_achieved Bundle[{fb_level=3}]"),
                eventsAfterTheStart(log("FacebookAppEvents")));
        assertEquals(List.of(), log("FirebaseAnalytics"));
    }

    @Test
    public void signInAndScoreCallsRunOnceStarted() {
        // There are no assertions: the test passes as long as none of these calls throws.
        JS2J.start();
        JS2J.setScore(1, 250);
        JS2J.setScore(1, 0);
        JS2J.showLeaderboard(1);
    }
}
