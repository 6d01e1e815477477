// Stand-in for the androidads "adsdemo" banner ad SDK. No ads are fetched or shown.
package com.androidads.adsdemo;

import android.app.Activity;
import android.view.View;

public class AllBannerAds {

    public interface MyCallback {
        void callbackCallSuccess(View v);

        void callbackCallFail(String s);

        void callbackCallClose();
    }

    private static final AllBannerAds INSTANCE = new AllBannerAds();

    public static AllBannerAds getInstance() {
        return INSTANCE;
    }

    // No ad to show: reports failure at once, on the calling thread.
    public void BannerAds(Activity activity, int accountType, int adSize, String id,
                          MyCallback callback, String adsNo) {
        if (callback != null) {
            callback.callbackCallFail("no ad");
        }
    }
}
