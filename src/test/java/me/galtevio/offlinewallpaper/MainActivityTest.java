/*
 * Robolectric tests that check the ad behaviour SnjaAds shows through MainActivity. Each test
 * reads the "adstimer" preferences, where the "ads" key holds the time stamped by show(). JUnit
 * builds a new instance for each test, so every test gets a fresh clock reading and a freshly
 * set-up activity.
 */
package me.galtevio.offlinewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import me.galtevio.offlinewallpaper.server.SnjaAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Read before the activity is built on the next line, so any stamp written during setup is at
     * least this value.
     */
    private final long start = System.currentTimeMillis();
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final SharedPreferences sp = activity.getSharedPreferences("adstimer", 0);

    @Test
    public void launchShowsABannerAndTriesAnInterstitial() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof AdView);
        // The show() call made in onCreate must already have written a stamp.
        assertTrue(sp.getLong("ads", 0) >= start);
    }

    @Test
    public void bannerReplacesTheContainersViewsWithOneAdView() {
        SnjaAds ads = new SnjaAds(activity);
        FrameLayout group = new FrameLayout(activity);
        // A placeholder child that banner() has to remove.
        group.addView(new FrameLayout(activity));
        ads.banner(group);
        assertEquals(1, group.getChildCount());
        assertTrue(group.getChildAt(0) instanceof AdView);
        // A second call must still leave one child, so banner() replaces the frame's views rather
        // than adding to them.
        ads.banner(group);
        assertEquals(1, group.getChildCount());
    }

    @Test
    public void showStampsTheFirstTryAndThrottlesTheNext() {
        SnjaAds ads = new SnjaAds(activity);
        ads.show();
        assertTrue(sp.getLong("ads", 0) >= start);
        // Forces the stamp to 1; after the next show() the test expects it to be unchanged.
        sp.edit().putLong("ads", 1).apply();
        ads.show();
        assertEquals(1, sp.getLong("ads", 0));
    }
}
