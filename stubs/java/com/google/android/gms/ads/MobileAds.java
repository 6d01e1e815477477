// Stand-in for Google Mobile Ads' MobileAds. Initialization does nothing; no ads are fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
