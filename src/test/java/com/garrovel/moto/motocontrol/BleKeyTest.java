package com.garrovel.moto.motocontrol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.view.View;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The BLE proximity key: the vehicle's device found in a scan is connected, validated, and unlocked when near. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BleKeyTest {

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    /** Each command the app wrote once validated (the validation loop may still write after another command). */
    private final List<String> writes = new CopyOnWriteArrayList<>();

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes == null ? new byte[0] : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private String written() {
        return hex(shadowOf(gatt).getLatestWrittenBytes());
    }

    /** Records the app's writes from now on, passing every callback on to the app. */
    private void recordWrites() {
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                writes.add(hex(c.getValue()));
                app.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
                app.onCharacteristicChanged(g, c, value);
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
                app.onReadRemoteRssi(g, rssi, status);
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }
        });
    }

    private void reply(int... bytes) {
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            value[i] = (byte) bytes[i];
        }
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, value);
        AppRule.idle(0);
    }

    @Test
    public void vehicleInRangeIsConnectedValidatedAndUnlocked() {
        BleConnectUtil ble = BleConnectUtil.getInstance(RuntimeEnvironment.getApplication());
        ble.disConnect();
        ble.stopScan();
        BluetoothAdapter adapter = BleConnectUtil.mBluetoothAdapter;
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("MOTO-" + AppRule.EV_VIN);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));

        try {
            Home.open();
            AppRule.waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
            gatt = shadowOf(device).getBluetoothGatts().get(shadowOf(device).getBluetoothGatts().size() - 1);
            BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            notify = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.addDiscoverableService(service);
            shadow.setRssi(-54);
            shadow.notifyConnection(device.getAddress());
            AppRule.waitFor(() -> "AA55".equals(written()));
            assertEquals(View.VISIBLE, AppRule.find(R.id.rlDiscon).getVisibility());

            recordWrites();
            reply(0x55, 0xAA);
            AppRule.waitFor(() -> writes.contains("02"));
            assertEquals(null, AppRule.find(R.id.rlDiscon));
            reply(0x02, 0x01);
            assertEquals("蓝牙解锁成功", Home.text(R.id.tv_title));
            AppRule.click(R.id.btn_pos);

            shadow.setRssi(-82);
            AppRule.waitFor(() -> writes.contains("03"));
            shadow.notifyDisconnection(device.getAddress());
            AppRule.waitFor(() -> AppRule.find(R.id.rlDiscon) != null);
        } finally {
            ble.disConnect();
            ble.stopScan();
            shadowOf(adapter).setEnabled(false);
        }
    }
}
