/*
 * Opens ProActivity from the Pro button and checks the vip preference against products the test
 * marks as bought in BillingProcessor.PURCHASED_BY_TEST. With nothing bought, vip stays false; a
 * bought vip_key product sets it on resume and finishes the screen.
 */
package com.elrenix.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.elrenix.app.activity.MainActivity;
import com.elrenix.app.activity.ProActivity;
import com.tvcrush.uk.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ProTest extends AppTest {

    private static ActivityController<ProActivity> pro() {
        MainActivity activity = main(R.id.btnPro);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ProActivity.class, started).setup();
    }

    @After
    public void forgetPurchases() {
        // The set is static, so clearing it keeps one test's purchase from reaching the next.
        BillingProcessor.PURCHASED_BY_TEST.clear();
    }

    @Test
    public void nothingIsBoughtSoVipStaysFalseAndCancelFinishes() {
        ProActivity activity = pro().get();
        // With a default of true, false can only come from a stored value; the default of false
        // further down works the same way.
        assertFalse(prefs().getBoolean("vip", true));
        activity.findViewById(R.id.btnUpgrade).performClick();
        assertFalse(prefs().getBoolean("vip", true));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aProductATestMarkedBoughtMakesVipOnResume() {
        ActivityController<ProActivity> controller = pro();
        assertFalse(prefs().getBoolean("vip", true));
        BillingProcessor.PURCHASED_BY_TEST.add(prefs().getString("vip_key", ""));
        // The pause and resume make the activity look at the purchases again.
        controller.pause().resume();
        assertTrue(prefs().getBoolean("vip", false));
        assertTrue(controller.get().isFinishing());
    }
}
