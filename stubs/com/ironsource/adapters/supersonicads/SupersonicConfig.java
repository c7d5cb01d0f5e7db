// Stand-in for the ironSource ad SDK: its adapter settings, under the name the code calls. Callbacks
// here always reach the app's listeners, so the setting changes nothing.
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
