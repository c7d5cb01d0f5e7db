// Stand-in for the Facebook SDK's core (com.facebook): no server is reached; it keeps the
// application context that it is initialised with.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        Log.d("FacebookSdk", "initialised for " + applicationContext.getPackageName());
    }
}
