/*
 * Robolectric tests of the home tab for the vehicle AppRule.EV_VIN: what it shows after login, how
 * backend changes reach it without a refresh, what a pull-to-refresh picks up, and the navigation
 * choice offered from the map marker. Each test opens the tab through Home.open and then drives it
 * through AppRule. Tests that change backend state put it back in a finally block, so later tests
 * see the seeded values.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.ui.adapter.MotoImgAdapter;
import com.garrovel.moto.motocontrol.ui.page.BannerInfoActivity;
import com.garrovel.moto.motocontrol.ui.page.MotoPositionActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTabTest {

    private static final String VIN = AppRule.EV_VIN;

    @Test
    public void showsTheVehicleAfterLogin() {
        Activity main = Home.open();
        // Login must leave this VIN as the selected vehicle in SPUtils.
        assertEquals(VIN, SPUtils.getInstance().getString("vin"));
        // The position text is "lat, lon". It gets its own wait because Home.open only waits for
        // the status rows and the speed.
        AppRule.waitFor(() -> "29.563, 106.5516".equals(Home.text(R.id.tvMotoPos)));
        assertEquals("渝A·D1234", Home.text(com.garrovel.moto.motocore.R.id.page_title));
        // The expected rows follow the backend's current flags, so the check holds whatever state
        // earlier tests left. For example, powerOn 1, motoLock 1 and antiTheft 0 give 车辆已上电,
        // 车辆已上锁, 防盗未开启, in that order.
        assertEquals(Arrays.asList(AppRule.SERVER.vehicleState(VIN, "powerOn") == 1 ? "车辆已上电" : "车辆已下电",
                AppRule.SERVER.vehicleState(VIN, "motoLock") == 1 ? "车辆已上锁" : "车辆已解锁",
                AppRule.SERVER.vehicleState(VIN, "antiTheft") == 1 ? "防盗已开启" : "防盗未开启"), Home.statusRows());
        assertEquals("91", Home.text(R.id.tvSpeed));
        assertEquals("76%", Home.text(R.id.tvElectricity));
        assertEquals("今日记录 1 条", Home.text(R.id.tvTodayRecord));
        assertEquals("今日行驶里程 11.8 km", Home.text(R.id.tvTodayMileage));
        assertEquals("电机", Home.text(com.garrovel.moto.externalmoto.R.id.engine));

        ViewPager2 banners = AppRule.find(R.id.viewPagerBanner);
        // Two banners are seeded, and either may be the one clicked, so the title only has to be
        // one of the two.
        assertEquals(2, banners.getAdapter().getItemCount());
        banners.findViewById(R.id.imBanner).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerInfoActivity.class.getName(), banner.getComponent().getClassName());
        assertTrue(Arrays.asList("新车主指南", "安全骑行小贴士").contains(banner.getStringExtra("mainTitle")));

        AppRule.click(R.id.llMotoPos);
        // The position screen must receive the shown coordinates as string extras.
        Activity position = AppRule.next(main);
        assertTrue(position instanceof MotoPositionActivity);
        assertEquals("29.563", position.getIntent().getStringExtra("lat"));
        assertEquals("106.5516", position.getIntent().getStringExtra("lon"));

        // After switching vehicles, a refresh must replace the position with that vehicle's. The
        // finally switches back so other tests find VIN selected.
        AppRule.switchTo("LXMFU202400000004");
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
            TextView address = main.findViewById(R.id.tvMotoPos);
            AppRule.waitFor(() -> "29.601, 106.53".equals(address.getText().toString()));
        } finally {
            AppRule.switchTo(VIN);
        }
    }

    @Test
    public void stateChangesAtTheBackendShowWithoutRefresh() {
        Home.open();
        try {
            // The offline flag is set inside the condition, so it is applied again on every check
            // until the warning appears. The finally clears it even if a wait fails.
            AppRule.waitFor(() -> {
                AppRule.SERVER.setTBoxOffline(VIN, true);
                return AppRule.find(R.id.llWarn) != null;
            });
            AppRule.SERVER.setTBoxOffline(VIN, false);
            AppRule.waitFor(() -> AppRule.find(R.id.llWarn) == null);
            AppRule.SERVER.setCharging(VIN, true);
            // The charging tip must appear with no refresh started by the test.
            AppRule.waitFor(() -> "预计1小时12分钟后充满".equals(Home.text(R.id.tvChargeTip)));
        } finally {
            AppRule.SERVER.setTBoxOffline(VIN, false);
            AppRule.SERVER.setCharging(VIN, false);
        }
    }

    @Test
    public void pickedModelImageAndNewPositionShowAfterPullToRefresh() {
        Activity main = Home.open();
        ViewPager2 images = AppRule.find(R.id.viewPager1);
        // With two images, 1 - current picks the other index: 0 gives 1 and 1 gives 0.
        String other = ((MotoImgAdapter) images.getAdapter()).getData().get(1 - images.getCurrentItem());
        images.setCurrentItem(1 - images.getCurrentItem());
        AppRule.SERVER.setPosition(VIN, 29.6, 106.6);
        try {
            ((SmartRefreshLayout) AppRule.find(R.id.refreshLayout)).autoRefresh();
            // The refresh must store the picked image in SPUtils under "ModelImage".
            AppRule.waitFor(() -> other.equals(SPUtils.getInstance().getString("ModelImage")));
            // the position comes with the home info, which may answer after the vehicle's info
            AppRule.waitFor(() -> {
                // The click sits inside the condition, so the navigation is retried until a
                // started activity carries the new latitude.
                AppRule.click(R.id.llMotoPos);
                return "29.6".equals(shadowOf(main).getNextStartedActivity().getStringExtra("lat"));
            });
        } finally {
            // Restores the seeded position that the other tests expect to see as "29.563,
            // 106.5516".
            AppRule.SERVER.setPosition(VIN, 29.5630, 106.5516);
        }
    }

    @Test
    public void markerInfoWindowOffersTheInstalledMapApp() {
        Activity main = Home.open();
        View map = AppRule.find(R.id.map);
        // With the map app not installed, choosing it must only show a toast.
        Home.withText(map, "车辆导航").performClick();
        AppRule.idle(100);
        AppRule.click(R.id.tvMapGd);
        assertEquals("未安装高德地图", AppRule.toast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Robolectric's package manager shadow now reports this package as installed, so the same
        // choice must start an activity whose data ends with the vehicle's lat and lon.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Home.withText(map, "车辆导航").performClick();
        AppRule.idle(100);
        AppRule.click(R.id.tvMapGd);
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().endsWith("&lat=29.563&lon=106.5516"));
    }
}
