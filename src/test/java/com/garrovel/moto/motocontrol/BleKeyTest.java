/*
 * Places a VehicleBle for EV_VIN in range of the app's Bluetooth adapter while the server marks it
 * locked, then follows the home page's status rows through unlock and lock. vehicle.received
 * records what the app sent, checked for "AA55" first, then "02" and "03". The BleConnectUtil
 * singleton is reset before and after, since its state outlives the test.
 */
package com.garrovel.moto.motocontrol;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.VehicleBle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The BLE proximity key: the vehicle's module found in a scan is connected, validated, unlocked when near, locked when away. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BleKeyTest {

    @Test
    public void vehicleInRangeIsConnectedValidatedAndUnlocked() {
        BleConnectUtil ble = BleConnectUtil.getInstance(RuntimeEnvironment.getApplication());
        // Drops any link or scan left from an earlier use of the singleton.
        ble.disConnect();
        ble.stopScan();
        AppRule.SERVER.setLocked(AppRule.EV_VIN, true);
        VehicleBle vehicle = new VehicleBle(AppRule.SERVER, AppRule.EV_VIN);
        vehicle.inRange(BleConnectUtil.mBluetoothAdapter);

        try {
            Home.open();
            AppRule.waitFor(() -> Home.statusRows().contains("车辆已解锁"));
            assertEquals("validated first", "AA55", vehicle.received.get(0));
            assertTrue(vehicle.received.contains("02"));
            assertEquals(null, AppRule.find(R.id.rlDiscon));
            assertEquals("蓝牙解锁成功", Home.text(R.id.tv_title));
            // Dismisses the unlock dialog before the vehicle leaves range.
            AppRule.click(R.id.btn_pos);

            vehicle.away();
            AppRule.waitFor(() -> Home.statusRows().contains("车辆已上锁"));
            assertTrue(vehicle.received.contains("03"));
            // Once out of range, the disconnected banner rlDiscon comes back.
            AppRule.waitFor(() -> AppRule.find(R.id.rlDiscon) != null);
        } finally {
            ble.disConnect();
            ble.stopScan();
            shadowOf(BleConnectUtil.mBluetoothAdapter).setEnabled(false);
        }
    }
}
