/*
 * Tests setting the control password while signed in as the owner. The phone screen, started with
 * TYPE_SET, hands over to the code screen once submitted. Typing the code the server last sent
 * opens the set-password screen, and matching passwords finish it with "controlPasswordStatus"
 * stored as 1. The other tests cover a wrong code, which keeps the code screen open, and a set
 * screen opened directly. There, mismatched entries clear both fields, and a code the server
 * refuses leaves the screen open with the network-error toast.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.controlPassword.ControlPasswordActivity;
import com.garrovel.moto.externalmoto.controlPassword.ControlPasswordTwoActivity;
import com.garrovel.moto.externalmoto.controlPassword.SetControlPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ControlPasswordActivityTest {

    @Before
    public void signIn() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
    }

    /** Phone screen → code screen (type 1, from the drawer), as MotoCore starts it. */
    private Activity codeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControlPasswordActivity.class)
                .putExtra(ControlPasswordActivity.CONTROL_TYPE, ControlPasswordActivity.TYPE_SET);
        Activity phone = AppRule.start(intent);
        assertEquals("设置操作密码", ((TextView) phone.findViewById(R.id.tvDescribe)).getText().toString());
        AppRule.click(R.id.tvSubmit);
        // The hand-over to the code screen happens after the submit request completes, so the test
        // waits for the phone screen to finish before reading the next activity.
        AppRule.waitFor(phone::isFinishing);
        Activity code = AppRule.next(phone);
        assertTrue(code instanceof ControlPasswordTwoActivity);
        return code;
    }

    @Test
    public void setPasswordWithCodeStoresStatus() {
        // The status is reset to 0 first, so the final 1 can only come from this submit.
        SPUtils.getInstance().put("controlPasswordStatus", 0);
        Activity code = codeScreen();
        // No button is clicked: typing the full code is enough to move on to the set-password
        // screen.
        AppRule.type(R.id.etCode, AppRule.SERVER.lastCode(AppRule.OWNER));
        AppRule.waitFor(code::isFinishing);
        Activity set = AppRule.next(code);
        assertTrue(set instanceof SetControlPwdActivity);
        AppRule.type(R.id.etPassword1, "123456");
        AppRule.type(R.id.etPassword2, "123456");
        AppRule.click(R.id.tvSubmit);
        AppRule.waitFor(set::isFinishing);
        assertEquals(1, SPUtils.getInstance().getInt("controlPasswordStatus"));
    }

    @Test
    public void wrongCodeStaysOnCodeScreen() {
        Activity code = codeScreen();
        String right = AppRule.SERVER.lastCode(AppRule.OWNER);
        // Picks a code guaranteed to differ from the right one: "000000", or "111111" when
        // "000000" happens to be right.
        AppRule.type(R.id.etCode, right.equals("000000") ? "111111" : "000000");
        AppRule.waitFor(() -> "验证码错误".equals(AppRule.toast()));
        assertFalse(code.isFinishing());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void mismatchedPasswordsAreClearedAndRefusedCodeFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetControlPwdActivity.class)
                .putExtra("codeId", "none").putExtra("code", "000000");
        Activity set = AppRule.start(intent);
        AppRule.type(R.id.etPassword1, "123456");
        AppRule.type(R.id.etPassword2, "654321");
        AppRule.click(R.id.tvSubmit);
        assertEquals("两次密码不一致请重新输入!", AppRule.toast());
        assertEquals("", ((TextView) set.findViewById(R.id.etPassword1)).getText().toString());
        // After a mismatch, both fields are emptied so the user types both again.
        assertEquals("", ((TextView) set.findViewById(R.id.etPassword2)).getText().toString());

        AppRule.type(R.id.etPassword1, "654321");
        AppRule.type(R.id.etPassword2, "654321");
        AppRule.click(R.id.tvSubmit);
        // The refusal shows the network-error toast, and the screen stays open.
        AppRule.waitFor(() -> "网络异常".equals(AppRule.toast()));
        assertFalse(set.isFinishing());
    }
}
