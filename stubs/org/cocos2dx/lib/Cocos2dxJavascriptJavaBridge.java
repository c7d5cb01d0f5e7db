// Stand-in for the Cocos2d-x engine's JavaScript bridge (org.cocos2dx.lib): no script engine runs
// here, so each line handed to the script is logged as the script would receive it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "CocosScript";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
