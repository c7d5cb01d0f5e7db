// Stand-in for the Facebook SDK's core (com.facebook): no server is reached; initialising is
// logged.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
        Log.d("FacebookSdk", "initialised for " + context.getPackageName());
    }
}
