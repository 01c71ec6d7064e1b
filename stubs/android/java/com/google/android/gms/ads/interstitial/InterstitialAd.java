// Stand-in for the ad SDK's full-screen ad, which no registry here serves. No ad service is
// reached: every load reports onAdFailedToLoad, so no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad is served here"));
    }

    public abstract void show(Activity activity);
}
