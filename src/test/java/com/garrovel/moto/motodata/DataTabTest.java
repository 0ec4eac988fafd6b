/*
 * Signs in the seeded owner, starts the main screen and switches to its data tab, then reads the
 * tab's views by id. The ride figures are checked against fixed seeded values for the all-time and
 * seven-day periods. The test also checks that a pull refresh reloads the seven-day figures and
 * that the maintenance row opens the records page. The page field holds the data fragment's view
 * and must be set before the text helpers are used.
 */
package com.garrovel.moto.motodata;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motodata.ui.MaintainActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data tab of the main screen, as the seeded owner of LXMEV202400000001 sees it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DataTabTest {

    /**
     * Ids of the nine ride figures, in the same order as the expected value lists.
     */
    private static final int[] FIGURES = {R.id.sdTotalMileage, R.id.tvMileageRank, R.id.tvMaxRideTime, R.id.tvMaxRideDist,
            R.id.tvMaxSpeed, R.id.tvMaxAngle, R.id.tvMinAngle, R.id.tvAccleTimes, R.id.tvDelecTimes};

    private View page;

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private List<String> figures() {
        List<String> values = new ArrayList<>();
        for (int id : FIGURES) {
            values.add(text(id));
        }
        return values;
    }

    @Test
    public void showsTheRideFiguresPerPeriodAndOpensTheMaintenanceRecords() {
        // The Bluetooth permissions are granted before the main screen is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The test switches tabs only after carName has been stored.
        AppRule.waitFor(() -> !SPUtils.getInstance().getString("carName").isEmpty());
        AppRule.click(com.garrovel.moto.externalmoto.R.id.data_btn_group);
        // The data tab is the fragment tagged "f3"; its view becomes the root for the text
        // helpers.
        page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f3").getView();

        // The figures arrive separately, so the test waits for the greeting, the total mileage and
        // the oil figure together.
        AppRule.waitFor(() -> !text(R.id.tvDays).isEmpty() && !text(R.id.sdTotalMileage).isEmpty()
                && !text(R.id.fwkOilRank).isEmpty());
        assertEquals("Hi，E3 逐风已经陪伴您200天啦～", text(R.id.tvDays));
        assertEquals(Arrays.asList("126.9", "3", "55"),
                Arrays.asList(text(R.id.tvTotalMileage), text(R.id.tvTotalTime), text(R.id.tvTotalTimeM)));
        // All-time figures, with the all period selected by default.
        assertEquals(Arrays.asList("126.9", "235", "95", "58.5", "78", "18", "35", "10", "11"), figures());
        assertTrue(page.findViewById(R.id.data_all).isSelected());
        assertTrue(page.findViewById(R.id.tvMaintain1).isShown());
        assertEquals("3000km", text(R.id.fwkOilRank));

        // Choosing the seven-day period reloads the figures; a mileage of 37.4 marks the reload as
        // finished.
        page.findViewById(R.id.data_seven).performClick();
        AppRule.waitFor(() -> "37.4".equals(text(R.id.sdTotalMileage)));
        assertEquals(Arrays.asList("37.4", "82", "41", "19.4", "63", "12", "28", "3", "4"), figures());
        assertTrue(page.findViewById(R.id.data_seven).isSelected());
        assertFalse(page.findViewById(R.id.data_all).isSelected());

        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        ((TextView) page.findViewById(R.id.sdTotalMileage)).setText("");
        refresh.autoRefresh();
        AppRule.waitFor(() -> "37.4".equals(text(R.id.sdTotalMileage)) && refresh.getState() == RefreshState.None);

        page.findViewById(R.id.layout_maintain_record).performClick();
        assertTrue(AppRule.next(main) instanceof MaintainActivity);
    }
}
