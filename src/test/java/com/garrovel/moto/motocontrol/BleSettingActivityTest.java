/*
 * Opens BLE settings from MainActivity's drawer entry ll6 for the signed-in owner and checks the
 * defaults: the disconnected panel shown, the connected one invisible, both switches on. Turning
 * the unlock switch off must hold in a freshly started screen while the lock switch stays on.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.BleSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BleSettingActivityTest {

    @Test
    public void switchesStartOnAndKeepTheirValues() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The entry is clicked directly, without opening the drawer first.
        main.findViewById(com.garrovel.moto.externalmoto.R.id.ll6).performClick();
        Activity ble = AppRule.next(main);
        assertTrue(ble instanceof BleSettingActivity);
        assertEquals(View.VISIBLE, ble.findViewById(R.id.clBleDisCon).getVisibility());
        // INVISIBLE rather than GONE, so the connected panel keeps its space.
        assertEquals(View.INVISIBLE, ble.findViewById(R.id.clBleCon).getVisibility());
        CompoundButton unlock = ble.findViewById(R.id.SwAc);
        CompoundButton lock = ble.findViewById(R.id.SwLock);
        assertTrue(unlock.isChecked());
        assertTrue(lock.isChecked());
        unlock.performClick();
        ble.finish();
        // A new instance shows the value was stored, not just kept by the old views.
        Activity again = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), BleSettingActivity.class));
        assertFalse(((CompoundButton) again.findViewById(R.id.SwAc)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.SwLock)).isChecked());
    }
}
