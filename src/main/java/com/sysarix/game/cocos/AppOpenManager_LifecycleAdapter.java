/*
 * Dispatches process lifecycle events to AppOpenManager: it returns early for ON_ANY passes and
 * forwards only ON_START to onStart. With a MethodCallsLogger present, approveCall lets onStart
 * through only if it has not already run for this event.
 */
package com.sysarix.game.cocos;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager owner;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.owner = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.owner.onStart();
            }
        }
    }
}
