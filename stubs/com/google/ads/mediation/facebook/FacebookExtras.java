// Stand-in for the Facebook mediation adapter's FacebookExtras (not served by any registry).
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {

    /** No option is set, so the extras are empty. */
    public Bundle build() {
        return new Bundle();
    }
}
