// Stand-in for Google Mobile Ads SDK's banner AdView (not served by any registry).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * This and setAdSize drop their value; the SDK keeps both.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** There is no ad server here, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    /** Nothing is loaded, so there is no refresh to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
