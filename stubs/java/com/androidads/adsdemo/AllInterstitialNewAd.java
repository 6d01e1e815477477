// Stand-in for the androidads "adsdemo" interstitial ad SDK. No ads are fetched or shown.
package com.androidads.adsdemo;

import android.app.Activity;

public class AllInterstitialNewAd {

    public interface MyCallback {
        void callbackCall(String s);
    }

    private static final AllInterstitialNewAd INSTANCE = new AllInterstitialNewAd();

    public static AllInterstitialNewAd getInstance() {
        return INSTANCE;
    }

    // Loader method named like the class (a method, not a constructor). Does nothing.
    public void AllInterstitialNewAd(Activity activity, int accountType, String id, String adsNo, boolean flag) {
    }

    // No ad to show: answers the callback at once, on the calling thread.
    public void displayInterstitial(Activity activity, int accountType, String id, String adsNo,
                                    MyCallback callback, boolean flag) {
        if (callback != null) {
            callback.callbackCall("no ad");
        }
    }
}
