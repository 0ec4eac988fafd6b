/*
 * Tests the permission manager reached from settings. It lists notification and privacy-agreement
 * rows with their state. Withdrawing the agreement signs out and starts the phone login screen.
 * The notification row opens the app's system details page. open signs in, opens the screen and
 * keeps it in the permissions field, which row needs in order to find the list.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.ui.page.setting.PermissionManagerActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest {

    /**
     * Set by open; each test calls open before using it.
     */
    private Activity permissions;

    private void open() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity settings = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        AppRule.click(R.id.clPermissionManager);
        permissions = AppRule.next(settings);
        assertTrue(permissions instanceof PermissionManagerActivity);
    }

    private View row(int position) {
        RecyclerView list = permissions.findViewById(R.id.rvPermission);
        // Measuring and laying out at 1080x1920 creates the rows, so getChildAt finds them by
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNotificationAndAgreementWithTheirState() {
        open();
        assertEquals(2, ((RecyclerView) permissions.findViewById(R.id.rvPermission)).getAdapter().getItemCount());
        assertEquals("通知授权", text(row(0), R.id.tvPermissionName));
        // For the signed-in owner, the notification row must read 未授权 and the agreement row 已授权.
        assertEquals("未授权", text(row(0), R.id.tvState));
        assertEquals("隐私协议", text(row(1), R.id.tvPermissionName));
        assertEquals("已授权", text(row(1), R.id.tvState));
    }

    @Test
    public void withdrawingTheAgreementSignsOutToLogin() {
        open();
        // Clicking the agreement row and idling shows the view holding agreement_check_box2.
        // Unchecking it must change the state text before the request is sent.
        row(1).performClick();
        AppRule.idle(0);
        AppRule.click(R.id.agreement_check_box2);
        assertEquals(" · 未授权", ((TextView) AppRule.find(R.id.tvState)).getText().toString());
        // Sending the request must clear the agreement flag and the token, finish this screen, and
        // start the login screen recorded on the application.
        AppRule.click(R.id.tvRequest);
        assertFalse(SPUtils.getInstance().getBoolean("agreement"));
        assertEquals("", SPUtils.getInstance().getString("Token"));
        assertTrue(permissions.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garrovel.moto.externalmoto.login.PhoneLoginOneActivity", login.getComponent().getClassName());
    }

    @Test
    public void notificationItemOpensTheSystemSettings() {
        open();
        row(0).performClick();
        Intent intent = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data is "package:" plus this app's package name, which points the system settings at
        // this app.
        assertEquals("package:" + permissions.getPackageName(), intent.getData().toString());
    }
}
