package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.content.Intent;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.login.PasswordLoginActivity;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.MD5Utils;

import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import backend.MotoServer;

import static org.robolectric.Shadows.shadowOf;

/** What the login and binding tests share: screens opened and followed, and fresh accounts (the stand-in's state is shared). */
final class Steps {

    /**
     * One shared Random keeps the phone numbers different across the tests of a run.
     */
    private static final Random RANDOM = new Random();
    /** Started before the first request that a test sends. */
    private static final MotoServer SERVER = AppRule.SERVER;

    private Steps() {
    }

    static Activity open(Class<? extends Activity> screen) {
        return AppRule.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Waits until the screen has started another one, and builds that one. */
    static Activity nextOf(Activity from) {
        // The start may be recorded on the activity or on the application, depending on which
        // context started it, so both are checked.
        AppRule.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        return AppRule.next(from);
    }

    /** Logs in on the password screen and returns the screen that the login routes to. */
    static Activity passwordLogin(String phone, String password) {
        Activity login = open(PasswordLoginActivity.class);
        AppRule.type(R.id.etLoginMobile, phone);
        AppRule.type(R.id.etLoginPwd, password);
        AppRule.click(R.id.tvSubmit);
        return nextOf(login);
    }

    static String phone() {
        // This is "139" plus eight zero-padded digits, always 11 digits; e.g. 42 gives
        // 13900000042.
        return String.format("139%08d", RANDOM.nextInt(100_000_000));
    }

    /** A fresh phone registered with the password through the presenter the register screens use (no vehicle). */
    static String registered(String password) {
        String phone = phone();
        LoginPresenter presenter = new LoginPresenter();
        Object[] answer = new Object[1];
        // The answer to this request is the code id that register needs.
        presenter.sendValidate1(phone, "register", new Answer<>(answer));
        AppRule.waitFor(() -> answer[0] != null);
        String codeId = (String) answer[0];
        // The slot is cleared so the next wait sees the register answer and not the code id again.
        answer[0] = null;
        // The presenter is given the MD5 of the password, not the plain text.
        presenter.register(phone, MD5Utils.md5(password), codeId, SERVER.lastCode(phone), new Answer<>(answer));
        AppRule.waitFor(() -> answer[0] != null);
        return phone;
    }

    /** Unbinds the vehicle again, as vehicle management does, so that the seeded free VINs stay free for other tests. */
    static void release(String phone, String vin) {
        LoginPresenter presenter = new LoginPresenter();
        Object[] answer = new Object[1];
        presenter.sendValidate(phone, new Answer<>(answer));
        AppRule.waitFor(() -> answer[0] != null);
        String codeId = (String) answer[0];
        answer[0] = null;
        presenter.unbind(phone, codeId, SERVER.lastCode(phone), vin, new Answer<>(answer));
        AppRule.waitFor(() -> answer[0] != null);
    }

    /**
     * This is a callback that writes a success into slot 0; a null success value looks like no
     * answer yet to the waits above.
     */
    private static class Answer<T> implements IUIKitCallback<T> {
        private final Object[] into;

        Answer(Object[] into) {
            this.into = into;
        }

        @Override
        public void onSuccess(T data) {
            into[0] = data;
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
            // A server error fails the test with the server's message, on whichever thread
            // delivers the callback.
            throw new AssertionError(errMsg);
        }
    }
}
