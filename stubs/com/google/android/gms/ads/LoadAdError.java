// Stand-in for Google Mobile Ads SDK's LoadAdError (not served by any registry).
package com.google.android.gms.ads;

/**
 * There is no getCode or getMessage here, unlike the SDK's class.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
