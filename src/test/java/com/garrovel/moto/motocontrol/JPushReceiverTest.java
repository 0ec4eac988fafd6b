/*
 * Tests whether a pushed message shows an alarm with button btn. APP_BULLET_BOX "1" shows it over
 * the current activity, "0" shows nothing, and with every tracked activity finished the alarm is
 * dropped. BleSettingActivity serves only as some current screen.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.ui.page.setting.BleSettingActivity;
import com.garrovel.moto.motocore.util.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Test
    public void moveAlarmShowsOverTheCurrentScreenUntilDismissed() {
        Activity current = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), BleSettingActivity.class));
        AppRule.push("{\"message\":{\"extras\":{\"APP_BULLET_BOX\":\"1\"}}}");
        assertNotNull(AppRule.find(R.id.btn));
        AppRule.click(R.id.btn);
        // Clicking the button must remove the alarm.
        assertNull(AppRule.find(R.id.btn));
    }

    @Test
    public void otherMessagesShowNoAlarm() {
        AppRule.start(new Intent(RuntimeEnvironment.getApplication(), BleSettingActivity.class));
        AppRule.push("{\"message\":{\"extras\":{\"APP_BULLET_BOX\":\"0\"}}}");
        assertNull(AppRule.find(R.id.btn));
    }

    @Test
    public void alarmWithNoScreenOpenIsPassedOver() {
        // Finishing every activity tracked by the app's ActivityManager leaves no screen for the
        // alarm to show on.
        ActivityManager.getInstance().finishAllActivities();
        AppRule.push("{\"message\":{\"extras\":{\"APP_BULLET_BOX\":\"1\"}}}");
        assertNull(AppRule.find(R.id.btn));
    }
}
