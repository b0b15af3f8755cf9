// Stand-in for Google's Consent SDK ConsentInformation (not served by any registry).
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** No consent form runs here, so the user's choice stays unknown. */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }
}
