/*
 * Manages app ads: construction opens the "adstimer" preferences, initializes Google Mobile Ads
 * and preloads an interstitial, banner() places an AdView in a container, and show() limits
 * full-screen ads to one per interval. The interval is tracked by a timestamp held in a field and
 * in the preference "ads". show() uses the interstitial created in restart(), so the constructor
 * must run first.
 */
package me.galtevio.offlinewallpaper.server;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Date;

public class SnjaAds {
    /**
     * Length of the throttle window in seconds, set to 20 in restart().
     */
    private int INTERVAL;
    Context context;
    InterstitialAd interstitialAd;
    /**
     * Epoch milliseconds of the last accepted show() call.
     */
    private long last_showing;
    SharedPreferences sp;

    public SnjaAds(Context context) {
        this.context = context;
        this.sp = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    private void restart() {
        this.last_showing = this.sp.getLong("ads", new Date().getTime());
        this.INTERVAL = 20;
        // Reset to a past date so the first show() is not throttled
        this.last_showing = new Date("01/01/2018").getTime();
        this.sp.edit().putLong("ads", this.last_showing).apply();
        MobileAds.initialize(this.context);
        if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
            this.interstitialAd = new InterstitialAd(this.context);
            this.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (!"".trim().isEmpty()) {
            // This cast requires the context passed to the constructor to be an Activity whenever
            // this branch runs.
            StartAppSDK.init((Activity) this.context, "");
        }
    }

    public void banner(ViewGroup group) {
        banner(group, AdSize.SMART_BANNER);
    }

    public void banner(final ViewGroup group, AdSize size) {
        if (!"YOUR_BANNER_AD_UNIT_ID".trim().isEmpty()) {
            // Clearing the group first keeps a single AdView in it across repeated calls.
            group.removeAllViews();
            AdView adView = new AdView(this.context);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.setAdSize(size);
            group.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Empty the container on a failed load so no blank ad space is left.
                    group.removeAllViews();
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void show() {
        Date now = new Date();
        // Stays true when no interstitial was shown, so StartApp can be used as fallback
        boolean isAdAvailable = true;
        // Integer division truncates: with INTERVAL 20, 20999 ms elapsed gives 20 and is
        // throttled, while 21000 ms gives 21 and passes.
        if ((now.getTime() - this.last_showing) / 1000 > this.INTERVAL) {
            // The timestamp is updated even if no ad turns out to be loaded, so such a call still
            // starts a new window.
            this.last_showing = now.getTime();
            this.sp.edit().putLong("ads", this.last_showing).apply();
            if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty() && this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
                isAdAvailable = false;
            }
            // Request a new interstitial after each pass so a later call can find one loaded.
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
            if (!"".trim().isEmpty() && isAdAvailable) {
                StartAppAd.showAd(this.context);
            }
        }
    }
}
