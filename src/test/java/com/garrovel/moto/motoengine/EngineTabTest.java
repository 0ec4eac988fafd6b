/*
 * Robolectric tests of the engine tab, from its list adapters on a bare screen up to the full main
 * screen fed over BLE. The adapter tests fill TestAdapter or ChartAdapter by hand and lay out a
 * fixed 1080×1000 list, so they can control which rows are bound. The screen tests go through
 * mainScreen, which connects the home tab to a VehicleBle for the chosen VIN. ride then changes
 * that VIN's ride state on AppRule.SERVER and waits for the next notified frame. The field vehicle
 * is shared between mainScreen and the assertions on the bytes the app wrote, and tearDown
 * disconnects and selects the EV vehicle again.
 */
package com.garrovel.moto.motoengine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocore.EngineBean;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;
import com.garrovel.moto.motoengine.adapter.ChartAdapter;
import com.garrovel.moto.motoengine.adapter.TestAdapter;
import com.garrovel.moto.motoengine.ui.view.TextProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.VehicleBle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engine tab fed by the vehicle's BLE link, as the home tab connects it: the vehicle's module (stand-in) notifies
 * engine frames (0x80 + JSON) built from the backend's state of the vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTabTest {

    /**
     * The vehicle whose ride state ride() changes; the gear assertions in framesDriveTheCurves
     * depend on it showing gears, which the EV vehicle does not.
     */
    private static final String FUEL_VIN = "LXMFU202400000004";
    /**
     * Set by mainScreen only when Bluetooth is granted; otherwise it keeps its previous value or
     * null, so only connected tests read vehicle.received.
     */
    private VehicleBle vehicle;

    @After
    public void tearDown() {
        // Drops any link the home tab opened, so the next test does not start already connected.
        BleConnectUtil.getInstance(RuntimeEnvironment.getApplication()).disConnect();
        // Tests may leave FUEL_VIN selected; this puts the EV vehicle back as the owner's current
        // one.
        AppRule.switchTo(AppRule.EV_VIN);
    }

    /**
     * The owner's main screen, with the given vehicle selected (an electric one shows no gears); with Bluetooth
     * granted, the vehicle's module is in range and the home tab connects to it.
     */
    private Activity mainScreen(String vin, boolean bleGranted) {
        // Signing in comes before switchTo, and both come before MainActivity starts, so the main
        // screen opens on this vehicle.
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        AppRule.switchTo(vin);
        BleConnectUtil ble = BleConnectUtil.getInstance(RuntimeEnvironment.getApplication());
        // The adapter is enabled in both cases; a test without Bluetooth differs only in the
        // missing permissions and the absent module.
        shadowOf(BleConnectUtil.mBluetoothAdapter).setEnabled(true);
        if (bleGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
            // The module builds its frames from the server's state for this VIN, so setRide on
            // AppRule.SERVER is what changes what it notifies.
            vehicle = new VehicleBle(AppRule.SERVER, vin);
            // The module has to be in range before MainActivity starts, since the home tab
            // connects while the screen opens.
            vehicle.inRange(BleConnectUtil.mBluetoothAdapter);
        }
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        if (bleGranted) {
            // Without this wait, a test could click the engine tab before the link exists and miss
            // the 0x80 write.
            AppRule.waitFor(ble::isConnected);
        }
        return main;
    }

    /** The vehicle rides on (the backend's state of it); its module notifies the next frame 500 ms on. */
    private static void ride(int speed, int gear, float rpm, float temp) {
        // The engine values go in as text with their units, for example 3500f gives "3500.0rpm".
        // setRide writes them in order into the vehicle's engine list, so chart row 0 follows rpm
        // and row 1 follows coolant temperature.
        AppRule.SERVER.setRide(FUEL_VIN, speed, gear, rpm + "rpm", temp + "℃");
        // One frame per call: three calls in a row give each curve three points.
        AppRule.idle(500);
    }

    /** The entries of the chart in row n of the curves. */
    private List<Entry> chart(int n) {
        return chart(AppRule.find(R.id.rvData), n);
    }

    private static List<Entry> chart(RecyclerView rv, int n) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // make sure row n is on screen first.
        LineChart chart = rv.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.chart);
        // Only the first data set of the chart is read; its values are the plotted points in
        // order.
        return ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues();
    }

    /** A list of 1000 px shown on a screen of its own, with this adapter (signed in, as tearDown needs). */
    private static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        // A bare Activity hosts the list, so the adapter is tested apart from the engine tab and
        // its BLE link.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        return rv;
    }

    /**
     * An exact measure and layout makes the list bind only the rows that fit in 1000 px. Rows
     * further down stay unbound until they are scrolled to and laid out again.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1000);
    }

    /** Eight engine values v0..v7, each of this value. */
    private static List<EngineBean> values(float value) {
        List<EngineBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            EngineBean bean = new EngineBean();
            bean.setName("v" + i);
            // An empty unit keeps the label plain, so row i reads "当前v" + i + the value, for
            // example "当前v73.0".
            bean.setUnit("");
            bean.setValue(value);
            list.add(bean);
        }
        return list;
    }

    @Test
    public void curveRowsBeyondTheScreenAndScrolledInFollowTheirOwnValues() {
        TestAdapter adapter = new TestAdapter(RuntimeEnvironment.getApplication());
        RecyclerView rv = list(adapter);
        // The first list is set before any layout, so no row is bound yet.
        adapter.setList(values(1));
        layout(rv);
        // This list arrives while row 7 is still below the visible rows.
        adapter.setList(values(2));
        rv.scrollToPosition(7);
        // Scrolling to 7 and laying out again binds row 7 for the first time.
        layout(rv);
        adapter.setList(values(3));
        TextView value = rv.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.tvValue);
        // The label shows only the newest value: "当前" + name "v7" + value 3.0 with no unit.
        assertEquals("当前v73.0", value.getText().toString());
        // Row 7 is expected to hold exactly two points, even though three lists were set.
        assertEquals(2, chart(rv, 7).size());
    }

    @Test
    public void eachChartRowKeepsOnlyItsOwnPoints() {
        ChartAdapter adapter = new ChartAdapter();
        RecyclerView rv = list(adapter);
        // subList(0, 2) gives two rows of value 5. Each row's chart must then hold one point, not
        // the points of both rows.
        adapter.setList(values(5).subList(0, 2));
        layout(rv);
        assertEquals(1, chart(rv, 0).size());
        assertEquals(1, chart(rv, 1).size());
    }

    @Test
    public void speedLabelStaysInsideTheBarAtFullSpeed() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        TextProgressBar bar = new TextProgressBar(RuntimeEnvironment.getApplication());
        // At the maximum, the label is drawn at its rightmost place, where it could run past the
        // 500 px bar.
        bar.setProgress(bar.getMax());
        bar.layout(0, 0, 500, 48);
        float[] end = new float[1];
        // The overridden drawText records the right edge of the drawn text, x plus the ink bounds'
        // right. If no text is drawn, end stays 0 and the assertion fails; if text is drawn more
        // than once, the last call counts.
        bar.draw(new Canvas(Bitmap.createBitmap(500, 48, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                Rect ink = new Rect();
                paint.getTextBounds(text, 0, text.length(), ink);
                end[0] = x + ink.right;
            }
        });
        assertTrue(end[0] > 0 && end[0] <= 500);
    }

    @Test
    public void framesDriveTheCurves() {
        Activity main = mainScreen(FUEL_VIN, true);
        AppRule.click(com.garrovel.moto.externalmoto.R.id.engine_btn_group);
        // The app writes 0x80 to the module when the engine tab resumes; received holds it as the
        // text "80".
        assertTrue("80 sent on resume", vehicle.received.contains("80"));
        // The Bluetooth tip is hidden because mainScreen waited for the connection.
        assertEquals(View.GONE, main.findViewById(R.id.llBleTip).getVisibility());

        ride(42, 3, 3500, 80);
        ride(55, 4, 4200, 82);
        ride(61, 4, 4800, 85);

        TextProgressBar speed = AppRule.find(R.id.txPro);
        // The speed bar follows the last frame's speed, 61.
        assertEquals(61, speed.getProgress());
        View gear4 = AppRule.find(R.id.tvGear4);
        View gear3 = AppRule.find(R.id.tvGear3);
        // getCreatedFromResId tells which drawable a background was inflated from: gear 4 from the
        // last frame is selected and gear 3 from the first frame is not.
        assertEquals(R.drawable.cure_sel_bg, shadowOf(gear4.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.cure_nor_bg, shadowOf(gear3.getBackground()).getCreatedFromResId());
        assertEquals(3, chart(0).size());
        // Row 0 holds rpm: the third point is the third frame's 4800.
        assertEquals(4800f, chart(0).get(2).getY(), 0f);
        assertEquals(85f, chart(1).get(2).getY(), 0f);
        RecyclerView rv = AppRule.find(R.id.rvData);
        TextView value = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvValue);
        // The label joins "当前", the value's name, 85.0 and its unit ℃, as sent by ride(…, 85).
        assertEquals("当前冷却液温度85.0℃", value.getText().toString());

        AppRule.click(com.garrovel.moto.externalmoto.R.id.service_btn_group);
        // Leaving for the service tab pauses the engine tab, which writes 0x81. lastIndexOf checks
        // that it came after the last 0x80.
        assertTrue("81 sent on pause", vehicle.received.lastIndexOf("81") > vehicle.received.lastIndexOf("80"));

        AppRule.click(com.garrovel.moto.externalmoto.R.id.engine_btn_group);
        // Coming back resumes the tab and writes 0x80 again, after that 0x81.
        assertTrue("80 sent again", vehicle.received.lastIndexOf("80") > vehicle.received.lastIndexOf("81"));
        ride(20, 1, 2000, 86);
        ride(25, 2, 2200, 87);
        // The curves start over after the pause: two frames give two points, not five.
        assertEquals("curves restart", 2, chart(1).size());
        assertEquals(87f, chart(1).get(1).getY(), 0f);
    }

    @Test
    public void basicViewListsTheValuesAndGoesBack() {
        Activity main = mainScreen(FUEL_VIN, true);
        AppRule.click(com.garrovel.moto.externalmoto.R.id.engine_btn_group);
        TextView right = main.findViewById(com.garrovel.moto.motocore.R.id.page_title_right_text);
        // The right-hand title text names the view to switch to and flips on each click.
        assertEquals("基础视图", right.getText().toString());

        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        assertEquals("进阶视图", right.getText().toString());
        // The grid is filled from a frame, so one ride comes before reading its rows.
        ride(30, 2, 2500, 70);
        RecyclerView grid = AppRule.find(R.id.rvEngine);
        assertNotNull(grid);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("车速", ((TextView) grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvName)).getText());
        // Row 3 is speed; 30 from ride is shown as "30.0".
        assertEquals("30.0", ((TextView) grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvValue)).getText());

        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        assertEquals("基础视图", right.getText().toString());
        // Switching back removes the grid, so find gives null.
        assertNull(AppRule.find(R.id.rvEngine));
    }

    @Test
    public void withoutBleTheTipShowsAndTheViewStays() {
        Activity main = mainScreen(AppRule.EV_VIN, false);
        AppRule.click(com.garrovel.moto.externalmoto.R.id.engine_btn_group);
        // No connection: the Bluetooth tip stays visible on the engine tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llBleTip).getVisibility());
        assertEquals("electric: no gears", View.GONE, main.findViewById(R.id.llGear).getVisibility());
        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        // Without a link, the toggle does not bring up the grid.
        assertNull(AppRule.find(R.id.rvEngine));
    }
}
