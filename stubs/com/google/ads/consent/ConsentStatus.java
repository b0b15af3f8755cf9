// Stand-in for Google's Consent SDK ConsentStatus (not served by any registry).
package com.google.ads.consent;

/**
 * NON_PERSONALIZED, which the SDK's enum has, is absent here.
 */
public enum ConsentStatus {
    UNKNOWN,
    PERSONALIZED
}
