// Stand-in for Google Mobile Ads SDK's AdMobAdapter (not served by any registry); names the
// network whose extras an AdRequest carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
