/*
 * Checks CommonUtilsOld's premium and subscription answers against subscription info saved through
 * SubsUtils, which is the state both checks read. save builds one response JSON with a single item
 * of the given package type and state. After each test the subscription-flow flag is switched back
 * on and the saved info cleared, since both are static and shared between tests.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The premium and subscription checks, fed the way the app feeds them: a subscription-info response saved by SubsUtils. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsOldTest {

    private static void save(String type, String state) {
        // Only packageType and state vary between calls; newSubscriber is always false.
        String json = "{\"items\":[{\"packageType\":\"" + type + "\",\"state\":\"" + state + "\"}],"
                + "\"metadata\":{\"newSubscriber\":false}}";
        SubsUtils.saveSubscriptionInfo(new Gson().fromJson(json, SubsInfoRsp.class));
    }

    @After
    public void reset() {
        DynamicConfigUtils.subscriptionFlowEnabled = true;
        SubsUtils.clearSubscriptionInfo();
    }

    @Test
    public void regularSubscriptionCountsWhileActiveOrCancelled() {
        save("SUBSCRIPTION", "ACTIVE");
        assertTrue(CommonUtilsOld.isSubscriptionActive());
        assertTrue(CommonUtilsOld.isPremiumUser());

        // A cancelled subscription still counts as active; here only INACTIVE ends it.
        save("SUBSCRIPTION", "CANCELED");
        assertTrue(CommonUtilsOld.isSubscriptionActive());

        save("SUBSCRIPTION", "INACTIVE");
        assertFalse(CommonUtilsOld.isSubscriptionActive());
        assertFalse(CommonUtilsOld.isPremiumUser());
    }

    @Test
    public void payPerViewMakesPremiumWithoutSubscription() {
        // A pay-per-view item makes the user premium while the subscription check stays false.
        save("PAY_PER_VIEW", "ACTIVE");
        assertFalse(CommonUtilsOld.isSubscriptionActive());
        assertTrue(CommonUtilsOld.isPremiumUser());
    }

    @Test
    public void everyoneCountsSubscribedWhenTheSubscriptionFlowIsOff() {
        // With the flow on, null saved info means the user is not premium.
        SubsUtils.saveSubscriptionInfo(null);
        assertFalse(CommonUtilsOld.isPremiumUser());
        // Turning the flow off makes both checks true even though no info is saved.
        DynamicConfigUtils.subscriptionFlowEnabled = false;
        assertTrue(CommonUtilsOld.isSubscriptionActive());
        assertTrue(CommonUtilsOld.isPremiumUser());
    }
}
