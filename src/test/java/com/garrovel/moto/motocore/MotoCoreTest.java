/*
 * Tests core helpers under Robolectric: starting an activity of another package by its simple
 * class name, clearing the stored session, and the grouped phone entry field. Each test observes
 * app-wide state. That is the next started activity recorded by the application shadow, the
 * default SPUtils store, or a field attached to a set-up blank activity.
 */
package com.garrovel.moto.motocore;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocore.component.PhoneEditText;
import com.garrovel.moto.motoddagnose.ui.page.DagnoseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MotoCoreTest {

    @Test
    public void startsAnActivityOfAnyPackageBySimpleNameWithItsExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("vin", "LXMEV202400000001");
        // Only the simple name is passed. The started intent must resolve it to the diagnosis
        // package's class, carry the bundle's extras and include FLAG_ACTIVITY_NEW_TASK.
        MotoCore.startActivity("DagnoseActivity", bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DagnoseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("LXMEV202400000001", intent.getStringExtra("vin"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void clearingTheSessionKeepsTheAgreement() {
        SPUtils.getInstance().put("agreement", true);
        SPUtils.getInstance().put("Token", "t");
        SPUtils.getInstance().put("bindingStatus", 1);
        // Clearing must remove session keys such as the token and binding status but leave the
        // agreement flag set.
        CoreConfig.clearSelfInfo();
        assertEquals("", SPUtils.getInstance().getString("Token"));
        assertEquals(0, SPUtils.getInstance().getInt("bindingStatus", 0));
        assertTrue(SPUtils.getInstance().getBoolean("agreement"));
    }

    @Test
    public void phoneFieldGroupsElevenDigitsAndReportsThemComplete() {
        PhoneEditText field = new PhoneEditText(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        // A one-element array lets the lambda keep the last completeness flag the field reported.
        boolean[] complete = new boolean[1];
        field.setOnPhoneEditTextChangeListener((phone, isComplete) -> complete[0] = isComplete);
        // Ten digits must not count as complete.
        field.setText("1380000000");
        assertTrue(!complete[0]);
        field.append("1");
        // The eleventh digit completes the number. The text is shown grouped 3-4-4, while
        // getPhoneText returns the digits without spaces.
        assertEquals("138 0000 0001", field.getText().toString());
        assertEquals("13800000001", field.getPhoneText());
        assertTrue(complete[0]);
        // A twelfth digit must not change the number, which stays at eleven digits.
        field.append("2");
        assertEquals("13800000001", field.getPhoneText());
    }
}
