/*
 * Gives each Robolectric test a freshly launched app and closes it afterwards. The helpers let a
 * test run pending work, move the app between background and foreground, switch the emulated
 * network, and read the vibrator, the banner and the log. AsyncTask work is held in a paused
 * executor, so nothing queued runs until idle() lets it. idle() is the one way a test waits for
 * posted work, and it needs activity, so it can run only after startApp.
 */
package com.sysarix.game.cocos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Starts the app as a device does: Robolectric creates SysarixApplication from the manifest, the
 * lifecycle-process provider is created as a device creates it from the manifest, and AppActivity is
 * launched. Robolectric keeps the app's and the libraries' statics from one test to the next, so each
 * test ends with the app in the background and its AppOpenManager no longer observing the process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStart {
    /**
     * Holds AsyncTask work queued by the app until idle() runs it, so a test decides when that
     * work happens.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() throws InterruptedException {
        // Comes before the activity is built, so AsyncTasks started during launch land in the
        // paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Created before the activity starts, so ProcessLifecycleOwner sees this activity's start
        // and resume.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // setup() takes the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Runs the work queued during launch, such as the SDK callbacks that the stubs post to the
        // main looper.
        idle();
    }

    @After
    public void closeApp() throws Exception {
        toBackground();
        controller.destroy();
        // get(null) reads a static field. ProcessLifecycleOwner outlives the test, so without this
        // removal the next test's lifecycle events would also reach this run's manager.
        Field manager = SysarixApplication.class.getDeclaredField("appOpenManager");
        manager.setAccessible(true);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((LifecycleObserver) manager.get(null));
    }

    /** Lets background work, the main looper and then the GL thread run until idle. */
    protected void idle() throws InterruptedException {
        // Background work runs first, since what it posts lands on the main looper; the GL thread
        // comes last.
        background.runAll();
        shadowOf(getMainLooper()).idle();
        // The latch holds this thread until the GL thread has run everything queued ahead of it.
        CountDownLatch glIdle = new CountDownLatch(1);
        activity.runOnGLThread(glIdle::countDown);
        glIdle.await();
    }

    /** Pauses and stops the activity, and waits out ProcessLifecycleOwner's delay before ON_STOP. */
    protected void toBackground() {
        controller.pause().stop();
        // Advancing the main looper's clock by a second lets the delayed ON_STOP dispatch run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected void toForeground() throws InterruptedException {
        // restart runs onRestart and onStart, so the process lifecycle gets ON_START before
        // resume.
        controller.restart().resume();
        idle();
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online reports a connected Wi-Fi network; offline leaves no active network, which the
        // stubs read as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    protected static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE));
    }

    /** The banner, inside the container that AdManager lays over the content; null before init. */
    protected View banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = content.getChildCount();
        // Takes the content view's last child as AdManager's container and that container's first
        // child as the banner; a content view with no children gives null.
        return count == 0 ? null : ((ViewGroup) content.getChildAt(count - 1)).getChildAt(0);
    }

    protected static List<String> log(String tag) {
        // Keeps only the messages of the lines logged under exactly this tag, in the order they
        // were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
