/*
 * Exercises the vehicle management screen against the test server. Its ViewPager holds a card for
 * each vehicle bound to the signed-in user. open() starts the screen and waits for the cards.
 * bound() fetches the server's own binding list, so a pager position can be matched with the
 * vehicle the server lists at that position. The tests cover switching the current vehicle, seen
 * through an EventBus event, a toast and the vin in a refreshed token. They also cover which
 * vehicle unbind picks, allowing authorization only from the current card, and SMS-confirmed
 * unbinding with right and wrong codes. The switching test switches back to EV_VIN in a finally
 * block.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.bindcar.ManualBindingActivity;
import com.garrovel.moto.externalmoto.controlPassword.ControlPasswordActivity;
import com.garrovel.moto.externalmoto.presenter.BindPresenter;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocontrol.bean.BindRelationshipBean;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.presenter.MotoInfoPresenter;
import com.garrovel.moto.motocontrol.ui.page.AuthorizeActivity;
import com.garrovel.moto.motocontrol.ui.page.VehicleManagermentActivity;
import com.garrovel.moto.motocore.ble.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleManagermentActivityTest {

    /**
     * Holds the message text of every EventMsg posted while this test object is registered on the
     * default EventBus. Only the switching test registers it.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMsg msg) {
        events.add(msg.getMsg());
    }

    private Activity open() {
        Activity page = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), VehicleManagermentActivity.class));
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The cards come from a server call, so the adapter is empty at first. Waiting for a
        // non-zero count makes the pager usable by callers.
        AppRule.waitFor(() -> pager.getAdapter().getCount() > 0);
        return page;
    }

    /**
     * Asks the server for the bindings through the same presenter the app uses. The callback fills
     * the list, and its first entry is returned once it arrives.
     */
    private static List<BindRelationshipBean> bound() {
        List<List<BindRelationshipBean>> out = new ArrayList<>();
        new MotoInfoPresenter().getBindRelationship(AppRule.callback(out));
        AppRule.waitFor(() -> !out.isEmpty());
        return out.get(0);
    }



    @Test
    public void switchesToAnotherVehicle() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        EventBus.getDefault().register(this);
        try {
            Activity page = open();
            ViewPager pager = page.findViewById(R.id.viewPager);
            // The seeded owner has exactly two vehicles, so 1 - current always names the other
            // card.
            assertEquals(2, pager.getAdapter().getCount());
            View change = page.findViewById(R.id.btChangeMoto);
            // The pager starts on the stored current vehicle, EV_VIN. The change button stays
            // invisible on that card.
            assertEquals(AppRule.EV_VIN, bound().get(pager.getCurrentItem()).getVin());
            assertEquals(View.INVISIBLE, change.getVisibility());
            // Only the recorded intent for manual binding is checked; that activity is never
            // started.
            AppRule.click(R.id.btAddMoto);
            assertEquals(ManualBindingActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            // Flips to the other card, for example from 0 to 1 or from 1 to 0.
            pager.setCurrentItem(1 - pager.getCurrentItem());
            // Lets the page change settle, so the change button's visibility has been updated
            // before it is read.
            AppRule.idle(500);
            assertEquals(View.VISIBLE, change.getVisibility());
            String other = bound().get(pager.getCurrentItem()).getVin();
            AppRule.click(R.id.btChangeMoto);
            AppRule.waitFor(page::isFinishing);
            assertEquals("切换成功", AppRule.toast());
            // The switch posts a change_car EventMsg, which reaches this test through its
            // subscriber.
            assertEquals("change_car", events.get(0));
            List<UserInfoBean> user = new ArrayList<>();
            // A fresh token from the refresh call reports the server's current vin, which must now
            // be the vehicle picked in the pager.
            new MotoInfoPresenter().refreshToken(SPUtils.getInstance().getString("refreshToken"), AppRule.callback(user));
            AppRule.waitFor(() -> !user.isEmpty());
            assertEquals(other, user.get(0).getVin());
        } finally {
            EventBus.getDefault().unregister(this);
            // Switches back to EV_VIN so later tests start from the seeded current vehicle.
            AppRule.switchTo(AppRule.EV_VIN);
        }
    }

    @Test
    public void withoutTheStoredVinUnbindTakesTheFirstCard() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        // LXMEV202400000002 is not bound to the owner, so no card matches the stored vin. Unbind
        // must then fall back to the first card in the server's list.
        SPUtils.getInstance().put("vin", "LXMEV202400000002");
        open();
        AppRule.click(R.id.btUnbindMoto);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(bound().get(0).getVin(), intent.getStringExtra("vin"));
    }

    @Test
    public void authorizeOnlyFromCurrentVehicle() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity page = open();
        ViewPager pager = page.findViewById(R.id.viewPager);
        int current = pager.getCurrentItem();
        pager.setCurrentItem(1 - current);
        AppRule.idle(500);
        authorizeLink(pager, 1 - current).performClick();
        // Authorizing from a card that is not the current vehicle only shows a toast, and no
        // activity is started.
        assertEquals("请切换到当前车辆,再进行授权", AppRule.toast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        pager.setCurrentItem(current);
        AppRule.idle(500);
        authorizeLink(pager, current).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(AuthorizeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("E3 逐风", intent.getStringExtra("mode"));
    }

    /**
     * Finds a card by comparing its plate text with the plate the server lists at that position.
     * ViewPager child order need not follow adapter positions. Throws an AssertionError when no
     * child matches.
     */
    private static View authorizeLink(ViewPager pager, int position) {
        String plate = bound().get(position).getCarNum();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            if (plate.equals(((TextView) card.findViewById(R.id.tvPlate)).getText().toString())) {
                return card.findViewById(R.id.tvAuthorize);
            }
        }
        throw new AssertionError("no card " + position);
    }

    /** A new user (SMS login) who binds the two free vehicles, then unbinds both, one at a time. */
    @Test
    public void unbindsWithCodeUntilNoneIsLeft() {
        String phone = "15956050001";
        List<String> codeId = new ArrayList<>();
        new LoginPresenter().sendValidate(phone, AppRule.callback(codeId));
        AppRule.waitFor(() -> !codeId.isEmpty());
        List<UserInfoBean> user = new ArrayList<>();
        // Login needs the code id returned by sendValidate and the code the test server last sent
        // to this phone.
        new LoginPresenter().login(phone, codeId.get(0), AppRule.SERVER.lastCode(phone), AppRule.callback(user));
        AppRule.waitFor(() -> !user.isEmpty());
        // The session is stored under the keys the app reads: token and phone now, then vin and
        // bindingStatus after each bind.
        SPUtils.getInstance().put("Token", user.get(0).getAccessToken());
        SPUtils.getInstance().put("phone", phone);
        // Binding in this order leaves LXMFU202400000003 as the stored vin when the first unbind
        // starts.
        for (String vin : new String[]{"LXMEV202400000002", "LXMFU202400000003"}) {
            List<String> saved = new ArrayList<>();
            new BindPresenter().save(vin, AppRule.callback(saved));
            AppRule.waitFor(() -> !saved.isEmpty());
            SPUtils.getInstance().put("vin", vin);
            SPUtils.getInstance().put("bindingStatus", 1);
        }

        // The first unbind removes LXMFU202400000003. The stored vin must fall back to the
        // remaining vehicle, bindingStatus must stay 1, and no further page may open.
        Activity done = unbindCurrent(phone);
        assertEquals("LXMEV202400000002", SPUtils.getInstance().getString("vin"));
        assertEquals(1, SPUtils.getInstance().getInt("bindingStatus"));
        assertEquals(null, shadowOf(done).getNextStartedActivity());

        // Unbinding the last vehicle must set bindingStatus to 0 and open manual binding with
        // isLogin set to true.
        done = unbindCurrent(phone);
        assertEquals(0, SPUtils.getInstance().getInt("bindingStatus"));
        Activity bind = AppRule.next(done);
        assertTrue(bind instanceof ManualBindingActivity);
        assertTrue(bind.getIntent().getBooleanExtra("isLogin", false));
    }

    /** Management → unbind → phone screen (type 3) → code screen; returns the code screen once it has finished. */
    private Activity unbindCurrent(String phone) {
        // Unbinding finishes the management screen, so each call reopens it.
        Activity page = open();
        String vin = SPUtils.getInstance().getString("vin");
        AppRule.click(R.id.btUnbindMoto);
        assertTrue(page.isFinishing());
        // Unbind hands over to the control password page in unbind mode with the stored vin. The
        // test starts that intent by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ControlPasswordActivity.TYPE_UNBIND, intent.getIntExtra(ControlPasswordActivity.CONTROL_TYPE, -1));
        assertEquals(vin, intent.getStringExtra("vin"));
        Activity send = AppRule.start(intent);
        // Submitting requests the SMS code and moves on to the code entry screen.
        AppRule.click(com.garrovel.moto.externalmoto.R.id.tvSubmit);
        AppRule.waitFor(send::isFinishing);
        Activity code = AppRule.next(send);
        // No submit click follows: typing the code the server last sent is what confirms the
        // unbind, and the code screen finishes once it succeeds.
        AppRule.type(com.garrovel.moto.externalmoto.R.id.etCode, AppRule.SERVER.lastCode(phone));
        AppRule.waitFor(code::isFinishing);
        return code;
    }

    @Test
    public void unbindWithWrongCodeKeepsVehicle() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        // Starts the unbind flow directly for EV_VIN, without going through the management screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControlPasswordActivity.class)
                .putExtra(ControlPasswordActivity.CONTROL_TYPE, ControlPasswordActivity.TYPE_UNBIND)
                .putExtra("vin", AppRule.EV_VIN);
        Activity send = AppRule.start(intent);
        AppRule.click(com.garrovel.moto.externalmoto.R.id.tvSubmit);
        AppRule.waitFor(send::isFinishing);
        Activity code = AppRule.next(send);
        String right = AppRule.SERVER.lastCode(AppRule.OWNER);
        // Picks a code that cannot be the real one: 111111 when the real code is 000000, otherwise
        // 000000.
        AppRule.type(com.garrovel.moto.externalmoto.R.id.etCode, right.equals("000000") ? "111111" : "000000");
        AppRule.waitFor(() -> "验证码错误".equals(AppRule.toast()));
        // A wrong code must keep the code screen open, and both of the owner's vehicles must stay
        // bound on the server.
        assertFalse(code.isFinishing());
        assertEquals(2, bound().size());
    }
}
