package com.garrovel.moto.motoengine;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;
import com.garrovel.moto.motoengine.ui.view.TextProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engine tab fed by the vehicle's BLE link, as the home tab connects it: scan, GATT connection, then engine frames
 * (0x80 + JSON) notified by the vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTabTest {

    private static final String FUEL_VIN = "LXMFU202400000004";
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    /** First byte of each command the app wrote to the vehicle. */
    private final List<String> written = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        BleConnectUtil.getInstance(RuntimeEnvironment.getApplication()).disConnect();
        AppRule.switchTo(AppRule.EV_VIN);
    }


    /** The owner's main screen, with the given vehicle selected (an electric one shows no gears). */
    private Activity mainScreen(String vin, boolean bleGranted) {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        AppRule.switchTo(vin);
        if (bleGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        }
        BleConnectUtil.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(BleConnectUtil.mBluetoothAdapter).setEnabled(true);
        return AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The vehicle advertises its VIN; the home tab connects, the vehicle offers a write and a notify characteristic. */
    private void vehicleInRange() {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("MOTO-" + FUEL_VIN);
        for (ScanCallback callback : shadowOf(BleConnectUtil.mBluetoothAdapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, new ScanResult(device, null, -50, 0));
        }
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(device.getAddress());
        AppRule.idle(0);
        assertTrue(BleConnectUtil.getInstance(RuntimeEnvironment.getApplication()).isConnected());
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(String.format("%02X", c.getValue()[0]));
                app.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
                app.onCharacteristicChanged(g, c, value);
            }
        });
    }

    /** The vehicle notifies an engine frame: 0x80, then the values as UTF-8 JSON. */
    private void frame(String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        byte[] value = new byte[body.length + 1];
        value[0] = (byte) 0x80;
        System.arraycopy(body, 0, value, 1, body.length);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, value);
        AppRule.idle(100);
    }

    private static String values(int speed, int gear, float rpm, float temp) {
        return "{\"speed\":" + speed + ",\"gear\":" + gear + ",\"engineBeanList\":["
                + "{\"name\":\"发动机转速\",\"unit\":\"rpm\",\"value\":" + rpm + "},"
                + "{\"name\":\"冷却液温度\",\"unit\":\"℃\",\"value\":" + temp + "}]}";
    }

    /** The entries of the chart in row n of the curves. */
    private List<Entry> chart(int n) {
        RecyclerView rv = AppRule.find(R.id.rvData);
        LineChart chart = rv.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.chart);
        return ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues();
    }

    @Test
    public void framesDriveTheCurves() {
        Activity main = mainScreen(FUEL_VIN, true);
        vehicleInRange();
        AppRule.click(com.garrovel.moto.externalmoto.R.id.engine_btn_group);
        assertTrue("80 sent on resume", written.contains("80"));
        assertEquals(View.GONE, main.findViewById(R.id.llBleTip).getVisibility());

        frame(values(42, 3, 3500, 80));
        frame(values(55, 4, 4200, 82));
        frame(values(61, 4, 4800, 85));

        TextProgressBar speed = AppRule.find(R.id.txPro);
        assertEquals(61, speed.getProgress());
        View gear4 = AppRule.find(R.id.tvGear4);
        View gear3 = AppRule.find(R.id.tvGear3);
        assertEquals(R.drawable.cure_sel_bg, shadowOf(gear4.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.cure_nor_bg, shadowOf(gear3.getBackground()).getCreatedFromResId());
        assertEquals(3, chart(0).size());
        assertEquals(4800f, chart(0).get(2).getY(), 0f);
        assertEquals(85f, chart(1).get(2).getY(), 0f);
        RecyclerView rv = AppRule.find(R.id.rvData);
        TextView value = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvValue);
        assertEquals("当前冷却液温度85.0℃", value.getText().toString());

        AppRule.click(com.garrovel.moto.externalmoto.R.id.service_btn_group);
        assertTrue("81 sent on pause", written.lastIndexOf("81") > written.lastIndexOf("80"));

        AppRule.click(com.garrovel.moto.externalmoto.R.id.engine_btn_group);
        assertTrue("80 sent again", written.lastIndexOf("80") > written.lastIndexOf("81"));
        frame(values(20, 1, 2000, 86));
        frame(values(25, 2, 2200, 87));
        assertEquals("curves restart", 2, chart(1).size());
        assertEquals(87f, chart(1).get(1).getY(), 0f);
    }

    @Test
    public void basicViewListsTheValuesAndGoesBack() {
        Activity main = mainScreen(FUEL_VIN, true);
        vehicleInRange();
        AppRule.click(com.garrovel.moto.externalmoto.R.id.engine_btn_group);
        TextView right = main.findViewById(com.garrovel.moto.motocore.R.id.page_title_right_text);
        assertEquals("基础视图", right.getText().toString());

        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        assertEquals("进阶视图", right.getText().toString());
        frame(values(30, 2, 2500, 70));
        RecyclerView grid = AppRule.find(R.id.rvEngine);
        assertNotNull(grid);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("车速", ((TextView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvName)).getText());
        assertEquals("30.0", ((TextView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvValue)).getText());

        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        assertEquals("基础视图", right.getText().toString());
        assertNull(AppRule.find(R.id.rvEngine));
    }

    @Test
    public void withoutBleTheTipShowsAndTheViewStays() {
        Activity main = mainScreen(AppRule.EV_VIN, false);
        AppRule.click(com.garrovel.moto.externalmoto.R.id.engine_btn_group);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llBleTip).getVisibility());
        assertEquals("electric: no gears", View.GONE, main.findViewById(R.id.llGear).getVisibility());
        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        assertNull(AppRule.find(R.id.rvEngine));
    }
}
