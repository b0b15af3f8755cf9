// Stand-in for the Facebook mediation adapter's FacebookAdapter (not served by any registry);
// names the network whose extras an AdRequest carries.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {
}
