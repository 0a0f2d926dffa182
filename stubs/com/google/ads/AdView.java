// Stand-in for the ad service's banner view (not rebuilt here): an empty View that loads no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    /**
     * Requests nothing here; the real AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }

    // Nothing to release: the stand-in holds no ad.
    public void destroy() {
    }
}
