/*
 * Process-wide settings held in static fields: about info, cached quotes and ad options. Static
 * fields are not serialized, so an instance carries none of them.
 */
package data;

import model.About;
import model.Quote;

import java.io.Serializable;
import java.util.ArrayList;

public class AppConfig implements Serializable {
    public static About about;
    public static ArrayList<Quote> quotes = new ArrayList<>();
    public static Boolean showBanner = false;
    public static Boolean showInterstitial = true;
    public static String adPublisherId = "";
    public static String adBannerId = "";
    public static String adInterstitialId = "";
    public static int clickCount = 0;
}
