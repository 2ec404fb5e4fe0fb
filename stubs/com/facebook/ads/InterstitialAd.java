// Stand-in for the ad SDK, which is not served: nothing loads and nothing shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    /**
     * The listener is dropped, so none of its callbacks ever fire.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void show() {
    }
}
