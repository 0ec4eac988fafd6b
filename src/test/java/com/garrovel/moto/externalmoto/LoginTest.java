/*
 * Tests sign-in. An SMS-code login that finds no vehicle opens the binding screen with isLogin
 * set, and stores a token, "bindingStatus" 0 and the accepted agreement. Other tests cover
 * resending the code after the countdown, refusing a wrong code without storing a token, the phone
 * screen's agreement and number checks, and password login. An owner's password login opens the
 * main screen with a bound vehicle stored, and a wrong password is refused.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.bindcar.ManualBindingActivity;
import com.garrovel.moto.externalmoto.login.PasswordLoginActivity;
import com.garrovel.moto.externalmoto.login.PhoneLoginOneActivity;
import com.garrovel.moto.externalmoto.login.PhoneLoginTwoActivity;
import com.garrovel.moto.externalmoto.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The agreement box is ticked before submitting, because the phone screen refuses to continue
     * without it.
     */
    private Activity codeScreen(String phone) {
        Activity one = Steps.open(PhoneLoginOneActivity.class);
        AppRule.type(R.id.etLoginMobile, phone);
        AppRule.click(R.id.agreement_check_box);
        AppRule.click(R.id.tvSubmit);
        Activity two = Steps.nextOf(one);
        assertEquals(PhoneLoginTwoActivity.class, two.getClass());
        return two;
    }

    @Test
    public void smsLoginWithoutVehicleOpensBinding() {
        String phone = Steps.phone();
        Activity two = codeScreen(phone);
        AppRule.type(R.id.etCode, AppRule.SERVER.lastCode(phone));
        // Typing the full code submits by itself; this number has no vehicle, so the binding
        // screen opens.
        Activity bind = Steps.nextOf(two);
        assertEquals(ManualBindingActivity.class, bind.getClass());
        assertTrue(bind.getIntent().getBooleanExtra("isLogin", false));
        assertFalse(SPUtils.getInstance().getString("Token").isEmpty());
        assertEquals(0, SPUtils.getInstance().getInt("bindingStatus"));
        assertTrue(SPUtils.getInstance().getBoolean("agreement"));
    }

    @Test
    public void codeResentAfterCountdownLogsIn() {
        String phone = Steps.phone();
        Activity two = codeScreen(phone);
        TextView sending = AppRule.find(R.id.tvSending);
        // Sixty idle seconds run out the countdown, after which the label reads just "重新发送".
        // Clicking it restarts the countdown, so the label gains the opening bracket and a
        // remaining count.
        AppRule.idle(60_000);
        assertEquals("重新发送", sending.getText().toString());
        AppRule.click(R.id.tvSending);
        AppRule.waitFor(() -> sending.getText().toString().startsWith("重新发送（"));
        AppRule.type(R.id.etCode, AppRule.SERVER.lastCode(phone));
        assertEquals(ManualBindingActivity.class, Steps.nextOf(two).getClass());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String phone = Steps.phone();
        Activity two = codeScreen(phone);
        // Picks a code guaranteed to differ from the one sent: "000000", or "111111" when that was
        // sent.
        AppRule.type(R.id.etCode, "000000".equals(AppRule.SERVER.lastCode(phone)) ? "111111" : "000000");
        AppRule.waitFor(() -> AppRule.toast() != null);
        assertEquals("验证码错误", AppRule.toast());
        assertNull(shadowOf(two).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString("Token"));
    }

    @Test
    public void phoneScreenChecksAgreementAndNumber() {
        Activity one = Steps.open(PhoneLoginOneActivity.class);
        AppRule.click(R.id.tv_agreement);
        assertEquals("用户协议", shadowOf(one).getNextStartedActivity().getStringExtra("mainTitle"));
        // A seven-digit number leaves submit disabled. Clicking it anyway still shows checks in
        // order: first the agreement toast, then, once the box is ticked, the number toast. Eleven
        // digits enable submit.
        AppRule.type(R.id.etLoginMobile, "1380000");
        assertFalse(AppRule.find(R.id.tvSubmit).isEnabled());
        AppRule.click(R.id.tvSubmit);
        assertEquals("请先阅读并同意协议", AppRule.toast());
        AppRule.click(R.id.agreement_check_box);
        AppRule.click(R.id.tvSubmit);
        assertEquals("请输入正的确手机号", AppRule.toast());
        AppRule.type(R.id.etLoginMobile, "13800000001");
        assertTrue(AppRule.find(R.id.tvSubmit).isEnabled());
    }

    @Test
    public void passwordLoginOfOwnerOpensMain() {
        assertEquals(MainActivity.class, Steps.passwordLogin(AppRule.OWNER, AppRule.PASSWORD).getClass());
        assertEquals(1, SPUtils.getInstance().getInt("bindingStatus"));
        assertFalse(SPUtils.getInstance().getString("vin").isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity login = Steps.open(PasswordLoginActivity.class);
        AppRule.type(R.id.etLoginMobile, AppRule.OWNER);
        // With a phone number but no password, the empty-password check fires before any request.
        AppRule.click(R.id.tvSubmit);
        assertEquals("密码不能为空", AppRule.toast());
        AppRule.type(R.id.etLoginPwd, "87654321");
        AppRule.click(R.id.tvSubmit);
        // Waits until the empty-password toast has been replaced by the reply to the login
        // request.
        AppRule.waitFor(() -> !"密码不能为空".equals(AppRule.toast()));
        assertEquals("账号或密码错误", AppRule.toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
