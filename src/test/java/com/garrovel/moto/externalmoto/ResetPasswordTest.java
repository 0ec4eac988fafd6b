/*
 * Resets a password through the forgot-password screens and logs in with the new one, and checks
 * an unknown phone and a too-short password. The account comes from Steps.registered without the
 * UI, and codes are requested with RegisterTest.sendCode.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.bindcar.ManualBindingActivity;
import com.garrovel.moto.externalmoto.login.ForgotPwdActivity;
import com.garrovel.moto.externalmoto.login.ForgotTwoActivity;
import com.garrovel.moto.externalmoto.login.PasswordLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void resetThenLogInWithNewPassword() {
        // A fresh account without a vehicle, so the later login lands on ManualBindingActivity.
        String phone = Steps.registered("moto2024");
        Activity login = Steps.open(PasswordLoginActivity.class);
        AppRule.click(R.id.tvForgotPassword);
        Activity forgot = Steps.nextOf(login);
        assertEquals(ForgotPwdActivity.class, forgot.getClass());
        RegisterTest.sendCode(phone);
        AppRule.type(R.id.etLoginPwd, AppRule.SERVER.lastCode(phone));
        AppRule.click(R.id.tvSubmit);
        Activity two = Steps.nextOf(forgot);
        assertEquals(ForgotTwoActivity.class, two.getClass());
        AppRule.type(R.id.etLoginPwd, "ride2025");
        AppRule.click(R.id.tvSubmit);
        // Step two finishing marks the reset as done before logging in with the new password.
        AppRule.waitFor(two::isFinishing);
        assertEquals(ManualBindingActivity.class, Steps.passwordLogin(phone, "ride2025").getClass());
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        Steps.open(ForgotPwdActivity.class);
        // A random number from Steps.phone, taken here as one not registered.
        AppRule.type(R.id.etLoginMobile, Steps.phone());
        AppRule.click(R.id.tvSending);
        AppRule.waitFor(() -> AppRule.toast() != null);
        assertEquals("该手机号未注册", AppRule.toast());
    }

    @Test
    public void newPasswordNeedsEightToSixteen() {
        Activity two = Steps.open(ForgotTwoActivity.class);
        // Seven characters, one under the 8–16 range; the screen must stay open.
        AppRule.type(R.id.etLoginPwd, "1234567");
        AppRule.click(R.id.tvSubmit);
        assertEquals("请输入8-16位有效密码", AppRule.toast());
        assertTrue(!two.isFinishing());
    }
}
