/*
 * Starts SnjaAds on launch: it puts a banner in the content frame, then tries an interstitial.
 */
package me.galtevio.offlinewallpaper;

import android.app.Activity;
import android.os.Bundle;

import me.galtevio.offlinewallpaper.server.SnjaAds;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SnjaAds ads = new SnjaAds(this);
        // No setContentView is called first, so the banner ends up as the frame's only child.
        ads.banner(findViewById(android.R.id.content));
        ads.show();
    }
}
