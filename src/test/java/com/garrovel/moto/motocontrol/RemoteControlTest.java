/*
 * Tests the remote controls on the home tab. Each command taps its labelled control and then types
 * the control password into splitEditText2; the test then checks the toast and the status rows
 * Home reads. It covers find, unlock, lock and anti-theft toggling, a wrong password, commands to
 * an offline vehicle, and the redirect to set a password when none is set. It also checks that the
 * unlock dialogs run the button action their caller passes.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.ui.view.UnlockFailTipDialog;
import com.garrovel.moto.motocontrol.ui.view.UnlockMotoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RemoteControlTest {

    private static final String VIN = AppRule.EV_VIN;

    private static void command(String label, String password) {
        Home.tapControl(label);
        // The password box must be showing after the tap; no separate confirm is tapped.
        AppRule.type(R.id.splitEditText2, password);
    }

    @Test
    public void findUnlockLockAndAntiTheftAnswerAndTheStatusFollows() {
        Home.open();
        command("寻车", "123456");
        AppRule.waitFor(() -> "寻车指令已下发,车辆正在鸣笛闪灯".equals(AppRule.toast()));
        command("解锁", "123456");
        AppRule.waitFor(() -> "解锁成功".equals(AppRule.toast()) && Home.statusRows().contains("车辆已解锁"));
        // Unlocking must leave the power row first, reading 车辆已上电.
        assertEquals("车辆已上电", Home.statusRows().get(0));
        command("上锁", "123456");
        AppRule.waitFor(() -> "上锁成功".equals(AppRule.toast()) && Home.statusRows().contains("车辆已上锁"));
        // Anti-theft is toggled from whatever state the backend holds, and toggled twice so it
        // ends where it started.
        boolean on = AppRule.SERVER.vehicleState(VIN, "antiTheft") == 1;
        command("防盗", "123456");
        AppRule.waitFor(() -> Home.statusRows().contains(on ? "防盗未开启" : "防盗已开启"));
        // When switched off, the toast reads 防盗已关闭 while the status row reads 防盗未开启.
        assertEquals(on ? "防盗已关闭" : "防盗已开启", AppRule.toast());
        command("防盗", "123456");
        AppRule.waitFor(() -> Home.statusRows().contains(on ? "防盗已开启" : "防盗未开启"));
    }

    @Test
    public void wrongPasswordShowsItsMessageAndAnOfflineVehicleGetsTheBleAdvice() {
        Home.open();
        command("解锁", "000000");
        AppRule.waitFor(() -> "操作密码不正确".equals(AppRule.toast()));
        // A wrong password gives only a toast with no tv_content view, and motoLock stays at 1.
        assertNull(AppRule.find(R.id.tv_content));
        assertEquals(1, AppRule.SERVER.vehicleState(VIN, "motoLock"));

        // While offline, unlock and lock each show a failure title naming the action; btn_pos is
        // clicked before the second command.
        AppRule.SERVER.setTBoxOffline(VIN, true);
        try {
            command("解锁", "123456");
            AppRule.waitFor(() -> "解锁失败".equals(Home.text(R.id.tv_title)));
            AppRule.click(R.id.btn_pos);
            command("上锁", "123456");
            AppRule.waitFor(() -> "关锁失败".equals(Home.text(R.id.tv_title)));
        } finally {
            AppRule.SERVER.setTBoxOffline(VIN, false);
        }
    }

    @Test
    public void withoutControlPasswordTheControlsAskToSetOne() {
        Home.open();
        // A status of 0 and a removed status must both send the controls to
        // ControlPasswordActivity without showing the password box; the 寻车 control sends
        // control_type 0.
        SPUtils.getInstance().put("controlPasswordStatus", 0);
        Home.tapControl("寻车");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garrovel.moto.externalmoto.controlPassword.ControlPasswordActivity", next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("control_type", -1));
        assertNull(AppRule.find(R.id.splitEditText2));
        SPUtils.getInstance().remove("controlPasswordStatus");
        Home.tapControl("解锁");
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garrovel.moto.externalmoto.controlPassword.ControlPasswordActivity", next.getComponent().getClassName());
        assertNull(AppRule.find(R.id.splitEditText2));
    }

    @Test
    public void theUnlockDialogsRunTheActionTheCallerGaveTheirButton() {
        // A bare Activity is enough to host the dialogs, apart from the home tab.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ran = new ArrayList<>();
        new UnlockMotoDialog(activity).builder().setPositiveButton(v -> ran.add("unlock")).show();
        AppRule.click(R.id.btn_pos);
        new UnlockFailTipDialog(activity).builder().setPositiveButton(v -> ran.add("tip")).show();
        AppRule.click(R.id.btn_pos);
        // The exact list shows each dialog's positive button ran its own action once, in order.
        assertEquals(List.of("unlock", "tip"), ran);
    }
}
