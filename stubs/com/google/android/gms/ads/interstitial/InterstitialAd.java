// Stand-in for the ad SDK's InterstitialAd (no ad service is reached from this build): see README.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
  /** Answers every load as an ad service with nothing to serve does: no ad, through onAdFailedToLoad. */
  public static void load(Context context, String adUnitId, AdRequest adRequest,
      InterstitialAdLoadCallback loadCallback) {
    // Calls back inside load; the real SDK answers later.
    loadCallback.onAdFailedToLoad(new LoadAdError(3, "No ad to show for " + adUnitId));
  }

  public abstract void show(Activity activity);
}
