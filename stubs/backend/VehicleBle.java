// Stand-in for the vehicle's Bluetooth module (a device): on Robolectric's Bluetooth shadows it advertises as "MOTO-" + VIN, answers the app's commands and acts on the backend stand-in's state of that vehicle.
package backend;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * One write and one notify characteristic. Commands (hex) and notified answers: AA55 validates -> 55AA; 02 unlocks ->
 * 0201 (0202 before validation); 03 locks -> 0301 (0302); 80 starts engine frames (0x80 + UTF-8 JSON of the vehicle's
 * speed, gear and engine values, every 500 ms) until 81. Its callbacks run on the main looper, as the tests pump it.
 */
public class VehicleBle {
    private static final int NEAR = -54;
    private static final int FAR = -82;
    private static final long PERIOD = 500;
    private static final long DROP = 2000;
    private static final Pattern VALUE = Pattern.compile("(-?[0-9.]+)(.*)");

    /** The commands written to the module, in order (its log). */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final MotoServer server;
    private final String vin;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothAdapter phone;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private int rssi;
    private boolean validated;

    public VehicleBle(MotoServer server, String vin) {
        this.server = server;
        this.vin = vin;
    }

    /** Comes near the phone, whose Bluetooth its user switches on: advertises until {@link #away()}. */
    public void inRange(BluetoothAdapter adapter) {
        phone = adapter;
        shadowOf(phone).setEnabled(true);
        device = phone.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("MOTO-" + vin);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        rssi = NEAR;
        main.post(advertise);
    }

    /** Goes away: the signal falls at once, the link drops a while later. */
    public void away() {
        rssi = FAR;
        main.removeCallbacks(advertise);
        if (gatt != null) {
            BluetoothGatt link = gatt;
            shadowOf(link).setRssi(FAR);
            main.postDelayed(() -> shadowOf(link).notifyDisconnection(device.getAddress()), DROP);
        }
    }

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            for (ScanCallback scan : shadowOf(phone.getBluetoothLeScanner()).getScanCallbacks()) {
                scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, rssi, 0));
            }
            main.postDelayed(this, PERIOD);
        }
    };

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            byte[] json = new Gson().toJson(ride()).getBytes(StandardCharsets.UTF_8);
            byte[] value = new byte[json.length + 1];
            value[0] = (byte) 0x80;
            System.arraycopy(json, 0, value, 1, json.length);
            if (send(value)) {
                main.postDelayed(this, PERIOD);
            }
        }
    };

    /** The app connects: the module offers its service, then the link comes up. */
    private void accept(BluetoothGatt link) {
        gatt = link;
        app = shadowOf(link).getGattCallback();
        validated = false;
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(link).addDiscoverableService(service);
        shadowOf(link).allowCharacteristicNotification(notify);
        shadowOf(link).setRssi(rssi);
        shadowOf(link).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt g, int value, int status) {
                app.onReadRemoteRssi(g, value, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                StringBuilder hex = new StringBuilder();
                for (byte b : c.getValue()) {
                    hex.append(String.format("%02X", b));
                }
                received.add(hex.toString());
                app.onCharacteristicWrite(g, c, status);
                main.post(() -> answer(hex.toString()));
            }
        });
        main.post(() -> shadowOf(link).notifyConnection(device.getAddress()));
    }

    private void answer(String command) {
        switch (command) {
            case "AA55":
                validated = true;
                send(new byte[]{0x55, (byte) 0xAA});
                break;
            case "02":
            case "03":
                if (validated) {
                    server.setLocked(vin, command.equals("03"));
                }
                send(new byte[]{Byte.parseByte(command), (byte) (validated ? 1 : 2)});
                break;
            case "80":
                main.removeCallbacks(frame);
                main.postDelayed(frame, PERIOD);
                break;
            case "81":
                main.removeCallbacks(frame);
                break;
            default:
                break;
        }
    }

    /** Notifies the value while the link is up. */
    private boolean send(byte[] value) {
        if (!shadowOf(gatt).isConnected()) {
            return false;
        }
        app.onCharacteristicChanged(gatt, notify, value);
        return true;
    }

    /** What an engine frame carries, read from the backend's state of the vehicle: "36℃" is 36 in ℃. */
    private Map<String, Object> ride() {
        synchronized (server.st) {
            State.Vehicle v = server.st.vehicles.get(vin);
            List<Object> engine = new ArrayList<>();
            for (Map<String, String> e : v.engine) {
                Matcher m = VALUE.matcher(e.get("value"));
                m.matches();
                engine.add(MotoServer.map("name", e.get("name"), "unit", m.group(2), "value", Float.parseFloat(m.group(1))));
            }
            return MotoServer.map("speed", v.speed, "gear", v.gear, "engineBeanList", engine);
        }
    }
}
