// Stand-in for the ad SDK, which is not served: an empty banner view; nothing loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing here, so no banner ever appears; the real AdView fetches and shows an ad.
     */
    public void loadAd() {
    }
}
