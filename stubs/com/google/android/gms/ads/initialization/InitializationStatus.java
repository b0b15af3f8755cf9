// Stand-in for Google Mobile Ads SDK's InitializationStatus (not served by any registry).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
