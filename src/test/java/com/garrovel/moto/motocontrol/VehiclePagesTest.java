/*
 * Opens the vehicle pages from the home tab's controls, found by their labels through the Home
 * helper. Their content is checked against the test server's data for EV_VIN. The battery test
 * also changes the charging state on the server while the page is open and resets it in a finally
 * block. The diagnosis and video controls are checked only for the page they open and, for video,
 * its start/stop button.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.ui.page.MotoEngineInfoActivity;
import com.garrovel.moto.motocontrol.ui.page.PlayerActivity;
import com.garrovel.moto.motocontrol.ui.page.info.BatteryInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vehicle pages behind the home tab's buttons: engine and battery data, diagnosis, 360 video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class VehiclePagesTest {

    private static final String VIN = AppRule.EV_VIN;

    @Test
    public void engineDataShowsTheVehicleValues() {
        Activity main = Home.open();
        Home.tapControl("电机信息");
        Activity engine = AppRule.next(main);
        assertTrue(engine instanceof MotoEngineInfoActivity);
        // Engine values load after the page starts, so the test waits for the seeded temperature
        // before checking the other texts.
        AppRule.waitFor(() -> Home.withText(engine.getWindow().getDecorView(), "36℃") != null);
        assertNotNull(Home.withText(engine.getWindow().getDecorView(), "电机温度"));
        // The expected power text follows the server's powerOn value for the vehicle, so the check
        // holds in either state.
        assertNotNull(Home.withText(engine.getWindow().getDecorView(),
                AppRule.SERVER.vehicleState(VIN, "powerOn") == 1 ? "已上电" : "已下电"));
    }

    @Test
    public void batteryDataShowsTheVehicleValuesAndFollowsCharging() {
        Activity main = Home.open();
        Home.tapControl("电池信息");
        assertTrue(AppRule.next(main) instanceof BatteryInfoActivity);
        // The battery figures arrive from the server; the voltage text showing up marks the load
        // as done.
        AppRule.waitFor(() -> "72.4V".equals(Home.text(R.id.tvBasisInfo1)));
        assertEquals("76%", Home.text(R.id.tvBasisInfo2));
        assertEquals("断开", Home.text(R.id.tvStatusInfoCharge));
        // Charging is switched on at the server while the page stays open. The page must pick up
        // the change itself, changing the charge status text and showing the 8.0A current.
        AppRule.SERVER.setCharging(VIN, true);
        try {
            AppRule.waitFor(() -> "闭合".equals(Home.text(R.id.tvStatusInfoCharge)));
            assertEquals("8.0A", Home.text(R.id.tvBasisInfo5));
        } finally {
            // Charging is reset so other tests see the vehicle not charging.
            AppRule.SERVER.setCharging(VIN, false);
        }
    }

    @Test
    public void diagnosisAndVideoOpen() {
        Activity main = Home.open();
        Home.tapControl("故障诊断");
        // Diagnosis lives in another package, so only the class name of the recorded intent is
        // checked.
        assertEquals("com.garrovel.moto.motoddagnose.ui.page.DagnoseActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Home.tapControl("全景影像");
        assertTrue(AppRule.next(main) instanceof PlayerActivity);
        // Pressing start/stop must relabel the same button with the stop text.
        AppRule.click(R.id.b_start_stop);
        assertEquals("停止", Home.text(R.id.b_start_stop));
    }
}
