/*
 * Checks AppOpenManager through the process lifecycle that AppStart drives. It reads the manager's
 * own log and counts the app-open stub's lines under MobileAds. The stub loads only while online,
 * so going offline turns the reload after a dismissal into a failure.
 */
package com.sysarix.game.cocos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class AppOpenManagerTest extends AppStart {
    private static final String MANAGER = "AppOpenManager";

    private static long adsLogged(String what) {
        // Matches by prefix, so "loaded" counts only successful loads and "failed to load" counts
        // only failures.
        return log("MobileAds").stream().filter(line -> line.startsWith("app-open ad " + what)).count();
    }

    @Test
    public void returnToForegroundShowsTheLoadedAdAndItsDismissalLoadsTheNext()
            throws InterruptedException {
        // At launch no ad has loaded yet, so none is shown; the load started then succeeds once.
        assertEquals(List.of("Can not show ad.", "onStart"), log(MANAGER));
        assertEquals(1, adsLogged("loaded"));
        toBackground();
        toForeground();
        assertEquals(List.of("Can not show ad.", "onStart", "Will show ad.", "onStart"), log(MANAGER));
        assertEquals(1, adsLogged("dismissed"));
        assertEquals(2, adsLogged("loaded"));
    }

    @Test
    public void loadFailedOfflineLeavesNothingToShowAtTheNextReturnWhichLoadsAgain()
            throws InterruptedException {
        setOnline(false);
        toBackground();
        // The first return shows the ad that was loaded at launch; the reload after its dismissal
        // then fails offline.
        toForeground();
        assertEquals(1, adsLogged("failed to load"));
        toBackground();
        toForeground();
        assertEquals(List.of("Can not show ad.", "onStart", "Will show ad.", "onStart",
                "Can not show ad.", "onStart"), log(MANAGER));
        assertEquals(2, adsLogged("failed to load"));
    }
}
