/*
 * Drives sign-up through the register screens: send a code, type the code AppRule.SERVER last
 * issued for that phone, set a password, then log in with it; the other tests check refused input.
 * Each run takes a fresh random phone from Steps, and sendCode is reused by the reset-password
 * tests.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.widget.TextView;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.bindcar.ManualBindingActivity;
import com.garrovel.moto.externalmoto.login.PasswordLoginActivity;
import com.garrovel.moto.externalmoto.login.RegisterActivity;
import com.garrovel.moto.externalmoto.login.RegisterTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Types the phone and asks for a code; the resend countdown runs once the code is sent. */
    static void sendCode(String phone) {
        AppRule.type(R.id.etLoginMobile, phone);
        AppRule.click(R.id.tvSending);
        // The button switching to the resend countdown shows the send succeeded, so callers read
        // SERVER.lastCode only after this returns.
        AppRule.waitFor(() -> ((TextView) AppRule.find(R.id.tvSending)).getText().toString().startsWith("重新发送（"));
    }

    @Test
    public void registerThenLogInWithPassword() {
        Activity login = Steps.open(PasswordLoginActivity.class);
        AppRule.click(R.id.tvRegister);
        Activity register = Steps.nextOf(login);
        assertEquals(RegisterActivity.class, register.getClass());
        String phone = Steps.phone();
        sendCode(phone);
        // On this screen the code goes into the field with id etLoginPwd.
        AppRule.type(R.id.etLoginPwd, AppRule.SERVER.lastCode(phone));
        AppRule.click(R.id.tvSubmit);
        Activity two = Steps.nextOf(register);
        assertEquals(RegisterTwoActivity.class, two.getClass());
        // Step one finishes itself once step two opens.
        assertTrue(register.isFinishing());
        AppRule.type(R.id.etLoginPwd, "moto2024");
        AppRule.click(R.id.tvSubmit);
        AppRule.waitFor(two::isFinishing);
        assertEquals("注册成功", AppRule.toast());
        // A new account has no vehicle, so password login routes to ManualBindingActivity.
        assertEquals(ManualBindingActivity.class, Steps.passwordLogin(phone, "moto2024").getClass());
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity register = Steps.open(RegisterActivity.class);
        String phone = Steps.phone();
        sendCode(phone);
        // A seven-digit code the server did not issue; no next screen may start.
        AppRule.type(R.id.etLoginPwd, "1234567");
        AppRule.click(R.id.tvSubmit);
        AppRule.waitFor(() -> AppRule.toast() != null);
        assertEquals("验证码错误", AppRule.toast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void registeredOrInvalidPhoneGetsNoCode() {
        Steps.open(RegisterActivity.class);
        AppRule.type(R.id.etLoginMobile, "1380000000");
        AppRule.click(R.id.tvSending);
        // The ten-digit number is refused with no wait, so this check runs before any request; the
        // owner's registered number needs a wait because its refusal comes from the server.
        assertEquals("请输入正的确手机号", AppRule.toast());
        AppRule.type(R.id.etLoginMobile, AppRule.OWNER);
        AppRule.click(R.id.tvSending);
        AppRule.waitFor(() -> !"请输入正的确手机号".equals(AppRule.toast()));
        assertEquals("该手机号已注册,请直接登录", AppRule.toast());
    }

    @Test
    public void shortPasswordIsRefused() {
        Steps.open(RegisterTwoActivity.class);
        AppRule.type(R.id.etLoginPwd, "12345");
        AppRule.click(R.id.tvSubmit);
        assertEquals("请输入8-16位有效密码", AppRule.toast());
    }
}
