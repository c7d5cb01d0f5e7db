// Stand-in for Google Mobile Ads (com.google.android.gms.ads): hears that initialising has completed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
