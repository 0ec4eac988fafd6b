/*
 * Runs the fault diagnosis pages for the seeded owner against the test server. The vehicle is
 * powered on or off through the same unlock and lock presenter calls the home tab uses. The
 * diagnosis page is reached from the home tab, or by simple name through MotoCore. From there the
 * tests run a diagnosis and follow it to the history list and the detail page. They also page
 * through the history and check that a powered-off vehicle is refused, by the app or by the
 * server. Tests that power the vehicle on, or bring the fuel vehicle's T-Box online, undo it in
 * finally blocks so later tests start powered off.
 */
package com.garrovel.moto.motoddagnose;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocontrol.Home;
import com.garrovel.moto.motocontrol.presenter.VehicleControlPresenter;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.component.ExpandLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motoddagnose.ui.page.DagnoseActivity;
import com.garrovel.moto.motoddagnose.ui.page.DagnoseDetailActivity;
import com.garrovel.moto.motoddagnose.ui.page.DagnoseProcessActivity;
import com.garrovel.moto.motoddagnose.ui.page.DiagnosticHistoryActivity;
import com.garrovel.moto.motoddagnose.ui.page.bean.DiagnosisBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fault diagnosis, reached from the "故障诊断" control of the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DiagnoseTest {

    /**
     * A second seeded vehicle whose T-Box state the test server lets the test set. It is used for
     * the fault listing case.
     */
    private static final String FUEL_VIN = "LXMFU202400000004";

    /**
     * Returns null when the current page lacks the view, so waits can poll before a page has built
     * its views.
     */
    private static String text(int id) {
        TextView v = AppRule.find(id);
        return v == null ? null : v.getText().toString();
    }

    /**
     * Status texts of the four sections, in the order of the ids: BMS, ECM, T-Box, CAN.
     */
    private static List<String> sections() {
        return Arrays.asList(text(R.id.tv_bms_error), text(R.id.tv_ecm_error), text(R.id.tv_tbox_error), text(R.id.tv_can_error));
    }

    /** Powers the stored vehicle on (unlock) or off (lock), as the home tab's controls do. */
    private static void power(boolean on) {
        // The callback stores the server's answer here, and the wait below ends once it is set. An
        // error answer fails the test at once.
        String[] answer = new String[1];
        IUIKitCallback<String> callback = new IUIKitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        };
        if (on) {
            // The same control password, 123456, is sent for both unlock and lock.
            new VehicleControlPresenter().unlock("123456", callback);
        } else {
            new VehicleControlPresenter().lock("123456", callback);
        }
        AppRule.waitFor(() -> answer[0] != null);
    }

    /** The home tab once it has stored the vehicle's state, then its "故障诊断" control tapped. */
    private static Activity openFromHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The control is tapped only after the home tab has stored powerStatus.
        AppRule.waitFor(() -> SPUtils.getInstance().contains("powerStatus"));
        Home.tapControl("故障诊断");
        return AppRule.next(main);
    }

    @Test
    public void poweredOnDiagnosisShowsItsSectionsAndReopensFromHistory() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        power(true);
        try {
            Activity dagnose = openFromHome();
            assertTrue(dagnose instanceof DagnoseActivity);
            assertEquals("逐风 E3 逐风", text(R.id.tvName));
            assertEquals("车架号(vin)：" + AppRule.EV_VIN, text(R.id.tvVin));

            // Starting a new diagnosis opens the process page, which fills in each section when it
            // is done.
            AppRule.click(R.id.tvAgainDiagnose);
            Activity process = AppRule.next(dagnose);
            assertTrue(process instanceof DagnoseProcessActivity);
            AppRule.waitFor(() -> "诊断完成".equals(text(R.id.tvCheckStaus)));
            assertEquals(Arrays.asList("正常", "正常", "正常", "正常"), sections());
            assertFalse(process.findViewById(R.id.rl).isShown());
            // The check time is kept so the history entry and the detail page can be matched to
            // this run.
            String time = text(R.id.tvCheckTime);
            process.finish();

            AppRule.click(R.id.tvHistoryDiagnose);
            Activity history = AppRule.next(dagnose);
            assertTrue(history instanceof DiagnosticHistoryActivity);
            AppRule.waitFor(() -> text(R.id.tv_time) != null);
            assertEquals(time, text(R.id.tv_time));
            ((View) AppRule.find(R.id.tv_time).getParent()).performClick();
            Activity detail = AppRule.next(history);
            assertTrue(detail instanceof DagnoseDetailActivity);
            AppRule.waitFor(() -> time.equals(text(R.id.tvCheckTime)));
            assertEquals(Arrays.asList("正常", "正常", "正常", "正常"), sections());
        } finally {
            power(false);
        }
    }

    @Test
    public void failedHistoryPageEndsItsLoadAndIsAskedForAgain() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        power(true);
        try {
            List<DiagnosisBean> done = new ArrayList<>();
            // Twenty-one diagnoses give history one more entry than the 20 the first page is
            // expected to hold.
            for (int i = 0; i < 21; i++) {
                new DagnosePresenter().faultDiagnosis(AppRule.EV_VIN, AppRule.callback(done));
            }
            AppRule.waitFor(() -> done.size() == 21);
        } finally {
            power(false);
        }
        AppRule.start(new Intent(RuntimeEnvironment.getApplication(), DiagnosticHistoryActivity.class));
        RecyclerView list = AppRule.find(R.id.rvAlarm);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = AppRule.find(R.id.refreshLayout);
        SPUtils.getInstance().put("vin", "LXMEV202400000002"); // not the owner's: the page is refused
        // The load for a vin the owner does not hold must still end, with the layout back to None.
        refresh.autoLoadMore();
        AppRule.waitFor(() -> refresh.getState() == RefreshState.None);
        SPUtils.getInstance().put("vin", AppRule.EV_VIN);
        // With the owner's vin restored, the same load is requested again and must add entries
        // past 20.
        refresh.autoLoadMore();
        AppRule.waitFor(() -> list.getAdapter().getItemCount() > 20);
    }

    @Test
    public void poweredOffVehicleIsRefused() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        // The vehicle is powered off before the home tab stores its state.
        power(false);
        Activity dagnose = openFromHome();
        AppRule.click(R.id.tvAgainDiagnose);
        // With the vehicle off, the app refuses with a toast and opens no page.
        assertEquals("车辆下电,无法操作", AppRule.toast());
        assertNull(shadowOf(dagnose).getNextStartedActivity());
    }

    @Test
    public void serverRefusalIsShownAndFaultsAreListedPerSection() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        // The fuel vehicle and a powered-on flag are stored by hand, so the app lets the diagnosis
        // start. The server, where the vehicle is off, then refuses it.
        SPUtils.getInstance().put("vin", FUEL_VIN);
        SPUtils.getInstance().put("powerStatus", true);
        // The fuel vehicle's T-Box is brought online here; the finally block takes it offline
        // again.
        AppRule.SERVER.setTBoxOffline(FUEL_VIN, false);
        try {
            power(false);
            // The page is opened by simple name with an empty bundle, and the recorded intent is
            // then started by hand.
            MotoCore.startActivity("DagnoseActivity", new Bundle());
            Activity dagnose = AppRule.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            AppRule.click(R.id.tvAgainDiagnose);
            Activity process = AppRule.next(dagnose);
            AppRule.waitFor(() -> "车辆下电,无法操作".equals(AppRule.toast()));
            assertFalse(process.findViewById(R.id.rl).isShown());
            process.finish();

            // Once the vehicle is powered on at the server, a second run completes and lists one
            // CAN fault.
            power(true);
            AppRule.click(R.id.tvAgainDiagnose);
            AppRule.next(dagnose);
            AppRule.waitFor(() -> "诊断完成".equals(text(R.id.tvCheckStaus)));
            assertEquals(Arrays.asList("正常", "正常", "正常", "共1项"), sections());
            ViewGroup faults = AppRule.find(R.id.llCanRoot);
            assertEquals("仪表通讯超时", ((TextView) faults.getChildAt(0).findViewById(R.id.errorInfo)).getText().toString());
            ExpandLayout can = AppRule.find(R.id.expand3);
            // Clicking the section title must not expand the CAN section; only the more icon does.
            AppRule.click(R.id.tv_can_error);
            assertFalse(can.isExpand());
            AppRule.click(R.id.imMore3);
            assertTrue(can.isExpand());
        } finally {
            power(false);
            AppRule.SERVER.setTBoxOffline(FUEL_VIN, true);
        }
    }
}
