// Stand-in for Google Mobile Ads (com.google.android.gms.ads): what an initialisation reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
