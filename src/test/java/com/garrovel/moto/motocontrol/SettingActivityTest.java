/*
 * Drives the settings screen under Robolectric against the server named by the moto.server system
 * property. Every test signs the seeded owner in first, then opens the screen either directly or
 * through the main screen's drawer entry. The tests cover four things: the cache size shown and
 * cleared, the account page showing the signed-in phone, the intent that opens the control
 * password page, and log-off. Log-off must wipe the stored token and go to phone login. The server
 * must also answer the old token with code 401 afterwards.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.AccountManagementActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The dialog's positive button id comes from the core module's R class, not this module's, so
     * it is kept once here for both dialog tests.
     */
    private static final int BTN_POS = com.garrovel.moto.motocore.R.id.btn_pos;

    /**
     * Sign-in comes before the start, so the activity is created with the owner's session already
     * stored.
     */
    private Activity openSettings() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        return AppRule.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    @Test
    public void drawerSettingsShowAndClearTheCache() throws Exception {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        // A 2048-byte file in the cache directory makes the shown size a KB figure and gives
        // clearing something to delete. The test checks at the end that it is gone.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(com.garrovel.moto.externalmoto.R.id.ll5).performClick();
        Activity settings = AppRule.next(main);
        assertTrue(settings instanceof SettingActivity);
        TextView size = settings.findViewById(R.id.tvClearCache);
        // The size and the log-off row appear only after the screen has loaded, so both must be
        // ready before the clear button is clicked.
        AppRule.waitFor(() -> size.getText().toString().endsWith("KB")
                && settings.findViewById(R.id.clLogOff).getVisibility() == View.VISIBLE);
        AppRule.click(R.id.clClear);
        // Confirming the clear dialog must give three results together: the success toast, a 0KB
        // size and the deleted file.
        AppRule.click(BTN_POS);
        assertEquals("清理成功", AppRule.toast());
        assertEquals("0KB", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void accountPageShowsTheStoredPhone() {
        Activity settings = openSettings();
        AppRule.click(R.id.tvAccountManagement);
        Activity account = AppRule.next(settings);
        assertTrue(account instanceof AccountManagementActivity);
        assertEquals(AppRule.OWNER, ((TextView) account.findViewById(R.id.tvMobile)).getText().toString());
    }

    @Test
    public void changeControlPasswordOpensItsPageInChangeMode() {
        Activity settings = openSettings();
        AppRule.click(R.id.clEditPwd);
        // The control password page belongs to another module, so it is not started here. It is
        // matched by class name in the next intent recorded by the application shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garrovel.moto.externalmoto.controlPassword.ControlPasswordActivity", intent.getComponent().getClassName());
        // A missing control_type extra would read as the default 0 and fail this check.
        assertEquals(2, intent.getIntExtra("control_type", 0));
    }

    @Test
    public void logOffEndsTheSessionAndReturnsToLogin() throws Exception {
        Activity settings = openSettings();
        // The token is read before log-off so it can be replayed against the server afterwards.
        String token = SPUtils.getInstance().getString("Token");
        AppRule.waitFor(() -> settings.findViewById(R.id.clLogOff).getVisibility() == View.VISIBLE);
        AppRule.click(R.id.clLogOff);
        AppRule.click(BTN_POS);
        // The checks below run only once log-off has finished the screen.
        AppRule.waitFor(settings::isFinishing);
        assertEquals("", SPUtils.getInstance().getString("Token"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garrovel.moto.externalmoto.login.PhoneLoginOneActivity", intent.getComponent().getClassName());
        // Replaying the old token on a config endpoint shows whether the server dropped the
        // session, not just the app. The body is passed as the assertion message, so a failure
        // prints the full answer.
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("moto.server") + "tsp-operate/operate/config/detail")
                .header("Authorization", token).build()).execute().body().string();
        assertTrue(answer, answer.contains("\"code\":401"));
    }
}
