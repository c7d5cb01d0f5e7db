/*
 * Replays a script file against the app that AppStart launched. Each line is either one of four
 * keywords, which move the app or the network, or a JS2J call made by reflection. After every line
 * it idles so that posted callbacks run, then prints only what is new: log entries, started
 * activities, a vibration, or a change in the banner. logShown and bannerShown carry what has
 * already been printed from one line to the next.
 */
package com.sysarix.game.cocos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The example: the host's part only. AppStart starts the app as a device would; this plays the
 * game script's calls from the file named by -Dscript, one a line: a public static JS2J method and
 * its arguments, or background, foreground, offline or online. After each line it prints the log,
 * where the lines the script hears stand under CocosScript, and what the player would see or feel.
 * Run: mvn -q test -Dtest=PlayScript -Dscript=example/calls.txt
 */
public class PlayScript extends AppStart {
    /**
     * Index of the first ShadowLog entry not yet printed; entries past it are new.
     */
    private int logShown;
    /**
     * The banner state printed last, so a state is printed only when it changes; "none" matches
     * the state before init.
     */
    private String bannerShown = "none";

    @Test
    public void play() throws Exception {
        // Prints what the launch logged before any line runs.
        printLogAndEffects();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            // Splitting on runs of whitespace turns a blank line into one empty word, which the
            // next check skips.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (words[0]) {
                case "background" -> toBackground();
                case "foreground" -> toForeground();
                // Both keywords share one case, and the word itself picks the state.
                case "offline", "online" -> setOnline(words[0].equals("online"));
                default -> call(words);
            }
            // Idles after every line, keywords included, so whatever the line posted has run
            // before printing.
            idle();
            printLogAndEffects();
        }
    }

    /** Calls the JS2J method of that name, each argument turned into its parameter's type. */
    private static void call(String[] words) throws Exception {
        for (Method method : JS2J.class.getMethods()) {
            // Matches by name and argument count only. If two overloads share both, the first one
            // getMethods returns wins, and that order is unspecified.
            if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++) {
                    // Only int parameters are converted; any other type gets the word as a String,
                    // and a word that is not a number for an int throws NumberFormatException.
                    boolean number = method.getParameterTypes()[i] == int.class;
                    args[i] = number ? Integer.valueOf(words[i + 1]) : words[i + 1];
                }
                // A null target works because the method is static.
                method.invoke(null, args);
                return;
            }
        }
        // Reached only when no method has both the name and the argument count.
        throw new IllegalArgumentException("No JS2J method " + words[0] + " for " + (words.length - 1)
                + " arguments");
    }

    private void printLogAndEffects() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logShown < logs.size(); logShown++) {
            System.out.println("  log " + logs.get(logShown).tag + ": " + logs.get(logShown).msg);
        }
        Intent started;
        // getNextStartedActivity removes each intent it returns, so the loop drains every activity
        // started since the last print.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            // A chooser keeps its text on the wrapped intent, so the text is read from that
            // intent; the data always comes from the started intent.
            Intent shown = shared == null ? started : shared;
            System.out.println("  started activity: " + started.getAction()
                    + (shared == null ? "" : " of " + shared.getAction() + " " + shared.getType())
                    + ", text " + shown.getStringExtra(Intent.EXTRA_TEXT) + ", data " + started.getData());
        }
        ShadowVibrator vibrator = vibrator();
        if (vibrator.isVibrating()) {
            System.out.println("  vibrates for " + vibrator.getMilliseconds() + " ms");
            // Moves the clock past the vibration so the shadow vibrator stops and the same
            // vibration is not printed again.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(vibrator.getMilliseconds()));
        }
        View banner = banner();
        // Three states: none before init, then shown or hidden.
        String state = banner == null ? "none" : banner.getVisibility() == View.VISIBLE ? "shown" : "hidden";
        if (!state.equals(bannerShown)) {
            System.out.println("  banner " + state);
            bannerShown = state;
        }
    }
}
