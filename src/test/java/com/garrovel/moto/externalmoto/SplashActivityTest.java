/*
 * Checks SplashActivity's agreement popup and where it leads: agreeing routes by the stored
 * session, declining or Back finishes without starting anything, leaving early starts nothing, and
 * a resume keeps one popup. launch builds the activity, advances 1500 ms for the popup and asserts
 * it is there. R here is motocore's, so the popup ids come from that module.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.login.PhoneLoginOneActivity;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRule.idle(1500);
        assertNotNull("agreement popup", AppRule.find(R.id.popup_card_positive_btn));
        return splash;
    }

    private String started(Activity splash) {
        // Reads the start queued on the splash activity itself.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void agreeingWithoutSessionGoesToPhoneLogin() {
        Activity splash = launch();
        AppRule.click(R.id.popup_card_positive_btn);
        // With no Token stored, agreeing routes to phone login and the splash finishes.
        assertEquals(PhoneLoginOneActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingWithBoundSessionGoesToMain() {
        SPUtils.getInstance().put("Token", "t");
        // A Token plus a bind status of 1 counts as a bound session, which routes to MainActivity.
        SPUtils.getInstance().put(Constants.BIND_STATUS, 1);
        Activity splash = launch();
        AppRule.click(R.id.popup_card_positive_btn);
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void decliningFinishes() {
        Activity splash = launch();
        AppRule.click(R.id.popup_card_positive_btn_1);
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingWithinTheDelayOpensNothing() {
        // With the agreement already stored no popup is shown; finishing and destroying before
        // 1500 ms pass must keep the delayed start from happening.
        SPUtils.getInstance().put("agreement", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().finish();
        splash.pause().stop().destroy();
        AppRule.idle(1500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void resumingWithThePopupOpenKeepsOnePopup() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppRule.idle(1500);
        // A full pause, stop, restart and resume cycle while the popup is up; every window root is
        // then searched, and exactly one may hold the popup button.
        splash.pause().stop().restart().resume();
        AppRule.idle(1500);
        int popups = 0;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            popups += AppRule.find(root, v -> v.getId() == R.id.popup_card_positive_btn) == null ? 0 : 1;
        }
        assertEquals(1, popups);
    }

    @Test
    public void backKeyOnThePopupDeclines() {
        Activity splash = launch();
        View popup = AppRule.find(R.id.popup_card_positive_btn).getRootView();
        // A down and up Back pair goes to the popup's own window root, not to the activity.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRule.idle(0);
        // Back acts like declining: the popup closes, the splash finishes and nothing starts.
        assertEquals(null, AppRule.find(R.id.popup_card_positive_btn));
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
