/*
 * Exercises MainActivity under Robolectric for a signed-in owner: the bottom tabs, the drawer
 * entries, the plate dialog, the ad picture, the forced update and logout. Each test first calls
 * openMain, which starts the activity and waits until the home fragment tagged "f0" has car info,
 * so later steps see a loaded page. The drawer is opened through the title's left group, then
 * polled until it has settled open. Screens that a click launches are taken from the application's
 * started-activity queue and, where checked, built with AppRule.start. The plate test changes the
 * vehicle's stored plate and then sends the earlier plate back.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.controlPassword.ControlPasswordActivity;
import com.garrovel.moto.externalmoto.login.PhoneLoginOneActivity;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocontrol.bean.CarInfoBean;
import com.garrovel.moto.motocontrol.presenter.VehicleControlPresenter;
import com.garrovel.moto.motocontrol.ui.page.BannerInfoActivity;
import com.garrovel.moto.motocontrol.ui.page.VehicleControlFragment;
import com.garrovel.moto.motocontrol.ui.page.VehicleManagermentActivity;
import com.garrovel.moto.motocontrol.ui.page.message.MessageActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.BleSettingActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.SettingActivity;
import com.garrovel.moto.motocore.component.webview.QDWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Positive-button id from the motocontrol resources, used by the plate dialog; the logout test
     * uses motocore's id of the same name.
     */
    private static final int MC_BTN_POS = com.garrovel.moto.motocontrol.R.id.btn_pos;
    private MainActivity main;

    @Before
    public void signIn() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
    }

    private void openMain() {
        main = (MainActivity) AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // A non-null car info means the vehicle data has arrived; the plate test later reads its
        // VIN, id and plate.
        AppRule.waitFor(() -> home().getCarInfo() != null);
    }

    private VehicleControlFragment home() {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so with
        // default ids page 0 is "f0"; the cast assumes page 0 is the vehicle-control page.
        return (VehicleControlFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private String title(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The label of a bottom tab (fragment layouts reuse some of these ids). */
    private TextView tab(int group, int label) {
        return main.findViewById(group).findViewById(label);
    }

    private void openDrawer() {
        DrawerLayout drawer = main.findViewById(R.id.control_drawer_layout);
        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_left_group);
        // isDrawerOpen turns true only once the slide has settled, so each poll advances the slide
        // itself instead of depending on frames being drawn.
        AppRule.waitFor(() -> {
            drawer.computeScroll(); // what each drawn frame does while the drawer slides
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void tabsSwitchPageTitleAndHighlight() {
        openMain();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        View right = main.findViewById(com.garrovel.moto.motocore.R.id.page_title_right_group);
        int blue = main.getColor(R.color.color_00BAF7);
        int grey = main.getColor(com.garrovel.moto.motodata.R.color.color_AFB2B6);
        TextView car = tab(R.id.car_btn_group, R.id.car);
        TextView engine = tab(R.id.engine_btn_group, R.id.engine);
        TextView service = tab(R.id.service_btn_group, R.id.service);
        assertEquals("电机", engine.getText().toString());

        // Each tab click moves the pager to that tab's page, rewrites the shared title bar and
        // recolours the tabs: the chosen one blue, the rest grey.
        AppRule.click(R.id.engine_btn_group);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("电机数据流", title(com.garrovel.moto.motocore.R.id.page_title));
        assertEquals("基础视图", title(com.garrovel.moto.motocore.R.id.page_title_right_text));
        // The right group's tag follows the page: "engine" here, "car" after returning to page 0.
        assertEquals("engine", right.getTag());
        assertEquals(blue, engine.getCurrentTextColor());
        assertEquals(grey, car.getCurrentTextColor());

        AppRule.click(R.id.service_btn_group);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("服务", title(com.garrovel.moto.motocore.R.id.page_title));
        assertEquals(View.GONE, right.getVisibility());
        assertEquals(blue, service.getCurrentTextColor());

        AppRule.click(R.id.data_btn_group);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("骑行统计", title(com.garrovel.moto.motocore.R.id.page_title));
        // The service tab turns grey again once another tab is chosen, so the highlight moves
        // rather than piling up.
        assertEquals(grey, service.getCurrentTextColor());

        AppRule.click(R.id.car_btn_group);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("car", right.getTag());
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("状态", title(com.garrovel.moto.motocore.R.id.page_title_right_text));
        assertEquals(blue, car.getCurrentTextColor());
        // Reading the state first lets the toggle check hold from either start state; on page 0
        // the right group flips the home fragment's expand flag.
        boolean expanded = home().getExpand().isExpand();
        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        assertEquals(!expanded, home().getExpand().isExpand());
        // Pages 0 to 3 have all been visited, so each "f"+i fragment must exist with a view.
        for (int i = 0; i < 4; i++) {
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag("f" + i).getView());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        openMain();
        openDrawer();
        // Items pair with screens by index; ll4 is left out because it opens the plate dialog
        // tested below.
        int[] items = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll5, R.id.ll6};
        Class<?>[] screens = {MessageActivity.class, ControlPasswordActivity.class, VehicleManagermentActivity.class,
                SettingActivity.class, BleSettingActivity.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            // The queue is read only after AppRule.idle(0), so work the click posted gets the
            // chance to run first.
            AppRule.idle(0);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Index 1, the control password screen, must be opened in set mode; -1 means the extra
            // is missing.
            if (i == 1) {
                assertEquals(ControlPasswordActivity.TYPE_SET, intent.getIntExtra(ControlPasswordActivity.CONTROL_TYPE, -1));
            }
            // Building each launched screen checks it comes up without finishing itself; it is
            // finished before the next entry is clicked.
            Activity screen = AppRule.start(intent);
            assertFalse(screen.isFinishing());
            screen.finish();
        }
    }

    @Test
    public void plateTypedInDialogIsStored() {
        openMain();
        CarInfoBean car = home().getCarInfo();
        openDrawer();
        // ll4 opens a dialog whose ll_alert body holds the plate field as its first child.
        AppRule.click(R.id.ll4);
        LinearLayout body = AppRule.find(com.garrovel.moto.motocontrol.R.id.ll_alert);
        TextView plate = (TextView) body.getChildAt(0);
        AppRule.click(MC_BTN_POS);
        assertEquals("请输入车牌号", AppRule.toast());

        // A fresh suffix makes the new plate differ from the stored one: with nanoTime 1234567890,
        // 1234567890 % 90000 = 37890, plus 10000 gives "渝C·47890".
        String typed = "渝C·" + (System.nanoTime() % 90000 + 10000);
        plate.setText(typed);
        AppRule.click(MC_BTN_POS);
        // The bind goes to the server, so the success toast is awaited; the dialog body is gone
        // afterwards.
        AppRule.waitFor(() -> "绑定成功".equals(AppRule.toast()));
        assertFalse(body.isShown());
        // A separate presenter reads the vehicle back by VIN, so the check is on stored data
        // rather than on the screen.
        VehicleControlPresenter presenter = new VehicleControlPresenter();
        List<CarInfoBean> stored = new ArrayList<>();
        presenter.getCarInfo(car.getVin(), AppRule.callback(stored));
        AppRule.waitFor(() -> !stored.isEmpty());
        assertEquals(typed, stored.get(0).getCarNum());

        List<Object> restored = new ArrayList<>();
        // Sends the plate read at the start back for the same vehicle id, and waits for the answer
        // before the test ends.
        presenter.updateInfo(car.getId(), car.getCarNum(), "", AppRule.callback(restored));
        AppRule.waitFor(() -> !restored.isEmpty());
    }


    @Test
    public void adPictureOpensItsPage() {
        openMain();
        AppRule.click(com.garrovel.moto.motocontrol.R.id.imPic);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BannerInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = AppRule.start(intent);
        assertEquals("春季骑行节", ((TextView) page.findViewById(com.garrovel.moto.motocore.R.id.page_title)).getText().toString());
        QDWebView web = page.findViewById(com.garrovel.moto.motocontrol.R.id.qdWeb);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(intent.getStringExtra("url").endsWith("files/ad-spring.html"));
    }

    @Test
    public void versionBelowMinimumForcesUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // The installed versionName is lowered before MainActivity starts, so the version check
        // made on start sees an old build.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        openMain();
        Dialog[] update = new Dialog[1];
        // Shown dialogs are scanned on each poll for a title starting with the new-version text;
        // the one-element array lets the lambda hand the match out.
        AppRule.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.findViewById(com.garrovel.moto.motocore.R.id.tv_title);
                if (text != null && text.getText().toString().startsWith("有新版本")) {
                    update[0] = dialog;
                }
            }
            return update[0] != null;
        });
        assertTrue(update[0].isShowing());
        // A forced update must not be dismissable, so the dialog may not be cancelable.
        assertFalse(shadowOf(update[0]).isCancelable());
    }

    @Test
    public void logoutClearsSessionAndReturnsToLogin() {
        openMain();
        openDrawer();
        AppRule.click(R.id.tvLogout);
        AppRule.click(com.garrovel.moto.motocore.R.id.btn_pos);
        assertTrue(main.isFinishing());
        // Logout stores an empty Token and queues the phone login screen on the application.
        assertEquals("", SPUtils.getInstance().getString("Token"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneLoginOneActivity.class.getName(), intent.getComponent().getClassName());
    }
}
