/*
 * Process-wide singleton that drives one BLE link. bluetoothIsAble starts a low-latency scan that
 * reports devices to a listener and stops after SCAN_PERIOD. connectBle replaces any current link
 * with a new GATT connection. The GATT callback then discovers services, picks the first writable
 * and first notifiable characteristic, enables notifications, requests the MTU and marks the link
 * connected. A refused descriptor write or MTU request moves straight to the next step, while
 * failed discovery or a missing characteristic tears the link down. The setup callbacks ignore
 * events from any GATT other than mBluetoothGatt.
 */
package com.garrovel.moto.motocore.ble.bleutils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garrovel.moto.motocore.EngineEventBean;
import com.garrovel.moto.motocore.ble.EventMsg;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 蓝牙钥匙连接工具：扫描、连接GATT、找到写入/通知特征值、发送指令、读取信号强度。
 * 连接完成发送 EventMsg("bleConnectionFinish")，连接断开发送 EventMsg("state_disconnected")。
 * 设备通知以大写十六进制字符串回调 onRecive；以 0x80 开头的通知为发动机数据帧，
 * 0x80 之后为 UTF-8 JSON（{"speed":..,"gear":..,"engineBeanList":[{"name":..,"unit":..,"value":..}]}），
 * 解析为 EngineEventBean 通过 EventBus 发出。
 */
@SuppressLint("MissingPermission")
public class BleConnectUtil {
    private static final String TAG = "BleConnectUtil";
    /**
     * Scan length in milliseconds before scanTimeout stops the scan.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * Requested once notifications are on. onMtuChanged marks the link connected whatever the
     * status, so the granted size does not change the flow.
     */
    private static final int MTU = 247;
    /**
     * A notification whose first byte equals this is an engine frame; the remaining bytes are the
     * JSON text.
     */
    private static final byte ENGINE_FRAME = (byte) 0x80;
    /**
     * Standard Client Characteristic Configuration descriptor. Writing ENABLE_NOTIFICATION_VALUE
     * to it asks the device to send notifications.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @SuppressLint("StaticFieldLeak")
    private static BleConnectUtil instance;
    /**
     * Set once by the constructor. It stays null when there is no Bluetooth service, and then
     * bluetoothIsAble returns at once.
     */
    public static BluetoothAdapter mBluetoothAdapter;
    //写入指令的特征值
    public static BluetoothGattCharacteristic mBluetoothGattCharacteristic;

    //是否正在扫描
    public boolean isScan;
    //是否已请求过打开蓝牙
    public boolean applyBle;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private BluetoothGatt mBluetoothGatt;
    private BluetoothDevice connDevice;
    /**
     * volatile because GATT callbacks run on a Bluetooth callback thread while isConnected may be
     * read from another thread.
     */
    private volatile boolean connected;
    private BleConnectionCallBack callback;
    private OnBleScanListener scanListener;
    private int rssiPeriod;

    private BleConnectUtil(Context context) {
        mContext = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            mBluetoothAdapter = manager.getAdapter();
        }
    }

    /**
     * Only the first call's context is used; contexts passed in later calls are ignored.
     */
    public static synchronized BleConnectUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BleConnectUtil(context);
        }
        return instance;
    }

    /**
     * 蓝牙可用时开始扫描，未打开时请求打开蓝牙
     */
    public void bluetoothIsAble(OnBleScanListener listener) {
        if (mBluetoothAdapter == null) {
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // Marks that the enable prompt was shown. No scan starts in this call, so the caller
            // must call again once Bluetooth is on.
            applyBle = true;
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        scanListener = listener;
        isScan = true;
        // Cancelling a pending timeout first makes a repeated call restart the 10 s window instead
        // of stacking timeouts.
        mHandler.removeCallbacks(scanTimeout);
        mHandler.postDelayed(scanTimeout, SCAN_PERIOD);
        // With no filters, every advertising device in range is reported, possibly many times.
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
    }

    public boolean getScan() {
        return isScan;
    }

    public void stopScan() {
        isScan = false;
        mHandler.removeCallbacks(scanTimeout);
        // The scanner is only fetched while Bluetooth is on; with the adapter off, the flag is
        // cleared but no stop call is made.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && mBluetoothAdapter.getBluetoothLeScanner() != null) {
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    public void setCallback(BleConnectionCallBack callback) {
        this.callback = callback;
    }

    public void connectBle(BluetoothDevice device) {
        // Closing the old link first keeps one GATT at a time, and late events from it then fail
        // the gatt check.
        disConnect();
        connDevice = device;
        mBluetoothGatt = device.connectGatt(mContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public boolean isConnected() {
        return connected;
    }

    public BluetoothDevice getConnDevice() {
        return connDevice;
    }

    public void sendData(BluetoothGattCharacteristic characteristic) {
        // The caller sets the value on the characteristic first. A successful write is reported
        // through onSuccessSend.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    /**
     * 每隔period毫秒读取一次信号强度，结果回调onRssi，直到断开
     */
    public void getRssi(int period) {
        rssiPeriod = period;
        // Cancelling a pending read before posting keeps a single polling loop, so a second call
        // changes the period instead of doubling the reads.
        mHandler.removeCallbacks(readRssi);
        mHandler.post(readRssi);
    }

    public void disConnect() {
        mHandler.removeCallbacks(readRssi);
        connected = false;
        connDevice = null;
        // Clearing the field before disconnecting makes the gatt check drop this link's own
        // disconnect event, so a deliberate disconnect does not report onDisconnect.
        BluetoothGatt gatt = mBluetoothGatt;
        mBluetoothGatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    private void onConnectionLost() {
        // Reached on a lost link or a failed setup: tears the link down, then tells the callback
        // and EventBus subscribers.
        disConnect();
        if (callback != null) {
            callback.onDisconnect();
        }
        EventBus.getDefault().post(new EventMsg("state_disconnected"));
    }

    private void onConnected() {
        connected = true;
        EventBus.getDefault().post(new EventMsg("bleConnectionFinish"));
    }

    private void requestMtu(BluetoothGatt gatt) {
        // requestMtu returns false when the request cannot be queued; the link is then declared
        // connected without waiting for onMtuChanged.
        if (!gatt.requestMtu(MTU)) {
            onConnected();
        }
    }

    private void onNotify(byte[] value) {
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            // Example: bytes 0x55 and 0xAA become 55AA. Negative bytes such as 0x80 still print as
            // two unsigned digits.
            hex.append(String.format("%02X", b));
        }
        Log.d(TAG, "onNotify: " + hex);
        if (callback != null) {
            callback.onRecive(hex.toString());
        }
        // A frame needs at least one byte after the marker. For example, 0x80 followed by the
        // bytes of {"speed":12} posts an EngineEventBean with speed 12.
        if (value.length > 1 && value[0] == ENGINE_FRAME) {
            String json = new String(value, 1, value.length - 1, StandardCharsets.UTF_8);
            EventBus.getDefault().post(gson.fromJson(json, EngineEventBean.class));
        }
    }

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            // The isScan check makes a timeout that fires after stopScan do nothing. Otherwise it
            // stops the scan and, if no link is up, posts state_disconnected.
            if (isScan) {
                stopScan();
                if (!connected) {
                    EventBus.getDefault().post(new EventMsg("state_disconnected"));
                }
            }
        }
    };

    private final Runnable readRssi = new Runnable() {
        @Override
        public void run() {
            // The loop ends by not re-posting once the link is gone; disConnect also removes any
            // pending post.
            if (mBluetoothGatt != null && connected) {
                mBluetoothGatt.readRemoteRssi();
                mHandler.postDelayed(this, rssiPeriod);
            }
        }
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (scanListener != null) {
                scanListener.onScan(result.getDevice(), result.getRssi());
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (gatt != mBluetoothGatt) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Characteristics can only be looked up after discovery, whose result arrives in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                onConnectionLost();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (gatt != mBluetoothGatt) {
                return;
            }
            BluetoothGattCharacteristic write = null;
            BluetoothGattCharacteristic notify = null;
            // Keeps the first characteristic that can be written, with or without response, and
            // the first that can notify or indicate. One characteristic may fill both roles.
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    int properties = characteristic.getProperties();
                    if (write == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        write = characteristic;
                    }
                    if (notify == null && (properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                        notify = characteristic;
                    }
                }
            }
            // Checked after the search, so failed discovery or a device lacking either role is
            // handled like a lost link.
            if (status != BluetoothGatt.GATT_SUCCESS || write == null || notify == null) {
                onConnectionLost();
                return;
            }
            mBluetoothGattCharacteristic = write;
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // If the write is queued, setup continues in onDescriptorWrite. With no
                // descriptor, or a refused write, it goes straight to the MTU request.
                if (gatt.writeDescriptor(descriptor)) {
                    return;
                }
            }
            requestMtu(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The !connected check limits this to setup, so later descriptor writes do not restart
            // the sequence.
            if (gatt == mBluetoothGatt && !connected) {
                requestMtu(gatt);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // Marks the link connected on any MTU result; later MTU changes are ignored.
            if (gatt == mBluetoothGatt && !connected) {
                onConnected();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS && callback != null) {
                callback.onSuccessSend();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Both overloads feed onNotify: this one receives the value directly, and the older
            // one below reads it from the characteristic.
            onNotify(value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onNotify(characteristic.getValue());
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS && callback != null) {
                callback.onRssi(rssi);
            }
        }
    };

    /**
     * Called from the scan callback for each advertisement report, with the signal strength in
     * dBm.
     */
    public interface OnBleScanListener {
        void onScan(BluetoothDevice device, int rssi);
    }
}
