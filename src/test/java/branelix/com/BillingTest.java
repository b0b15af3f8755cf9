/*
 * Calls MainActivity's billingManager directly with built BillingResult and Purchase objects,
 * bypassing the Play connection. It checks that the "SUBSCRIBED" setting appears only after a
 * successful purchase and that a toast reports each outcome.
 */
package branelix.com;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BillingTest extends AppTest {

    /**
     * A result carrying only a response code, which is all that BillingManager's checks read.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void subscriptionIsStoredOnlyAfterAPurchaseOfTheProduct() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences settings = context().getSharedPreferences("settings", 0);
        assertFalse(settings.contains("SUBSCRIBED"));

        // A cancellation with a null list must show a toast and store nothing.
        activity.billingManager.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        assertTrue(toastText().contains("cancelled"));
        assertFalse(settings.contains("SUBSCRIBED"));

        // The JSON names productId "1yearriddles"; the empty second argument is the signature.
        Purchase purchase = new Purchase("{\"productId\":\"1yearriddles\",\"purchaseToken\":\"t\"}", "");
        activity.billingManager.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
        // The setting is stored as the string "TRUE", not as a boolean.
        assertEquals("TRUE", settings.getString("SUBSCRIBED", null));
        assertTrue(toastText().contains("successfully subscribed"));
    }
}
