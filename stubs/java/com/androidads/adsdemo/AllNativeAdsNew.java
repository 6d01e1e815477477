// Stand-in for the androidads "adsdemo" native ad SDK. No ads are fetched or shown.
package com.androidads.adsdemo;

import android.app.Activity;
import android.widget.FrameLayout;

import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.NativeAdLayout;

public class AllNativeAdsNew {

    public interface MyCallback {
        void callbackCallSuccess(String s);

        void callbackCallFail(String s);

        void callbackCallClose();
    }

    private static final AllNativeAdsNew INSTANCE = new AllNativeAdsNew();

    public static AllNativeAdsNew getInstance() {
        return INSTANCE;
    }

    // No ad to show: reports failure at once, on the calling thread.
    public void AllNatviAds(Activity activity, int accountType, String id, MyCallback callback, String adsNo,
                            NativeAdLayout fbLayout, FrameLayout googleLayout, NativeAdView appNextView) {
        if (callback != null) {
            callback.callbackCallFail("no ad");
        }
    }
}
