/*
 * Tests the more-actions screen: a heat level or switch the user sets must reach the backend and
 * show again when the screen is reopened. row finds a control's row in rvAlarm by its tvAcName
 * text. setting reads the backend's config map through MoreActionPresenter.getcarConfig. selected
 * treats a level label with white text as the chosen one. Each test puts its setting back in a
 * finally block.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.presenter.MoreActionPresenter;
import com.garrovel.moto.motocontrol.ui.page.MoreActionActivity;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MoreActionTest {

    /** The row of the control with this name, once the settings have loaded. */
    private static View row(String name) {
        // A one-element array lets the lambda hand the row back; if several rows match, the last
        // one wins.
        View[] found = new View[1];
        AppRule.waitFor(() -> {
            ViewGroup list = AppRule.find(R.id.rvAlarm);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvAcName)).getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The vehicle's setting as the backend holds it, read through the app's presenter. */
    private static Object setting(String key) {
        Map<?, ?>[] config = new Map[1];
        // The callback only stores the map; onError fails the test with the backend's message.
        new MoreActionPresenter().getcarConfig(new IUIKitCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                config[0] = data;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        AppRule.waitFor(() -> config[0] != null);
        // The tests compare these values with Double, so numeric settings are expected to come
        // back as Double.
        return config[0].get(key);
    }

    private static boolean selected(View row, int level) {
        // A level counts as selected only when its label's text colour is exactly Color.WHITE.
        return ((TextView) row.findViewById(level)).getCurrentTextColor() == Color.WHITE;
    }

    @Test
    public void heatLevelIsSentAndKeptAcrossVisits() {
        Activity main = Home.open();
        Home.tapControl("更多功能");
        Activity more = AppRule.next(main);
        assertTrue(more instanceof MoreActionActivity);
        // The 座垫加热 row must show tvEnergy2 as selected on entry.
        assertTrue(selected(row("座垫加热"), R.id.tvEnergy2));
        // Tapping tvEnergy3 must store handlebarHeat 2, so tvEnergy3 maps to 2, and the reset
        // below shows tvEnergy1 maps to 0.
        row("把手加热").findViewById(R.id.tvEnergy3).performClick();
        AppRule.waitFor(() -> Double.valueOf(2).equals(setting("handlebarHeat")));
        // Finishing the screen and reopening it from the home tab shows the level is read back,
        // not kept in the old view.
        more.finish();
        try {
            Home.tapControl("更多功能");
            AppRule.next(main);
            assertTrue(selected(row("把手加热"), R.id.tvEnergy3));
        } finally {
            row("把手加热").findViewById(R.id.tvEnergy1).performClick();
            AppRule.waitFor(() -> Double.valueOf(0).equals(setting("handlebarHeat")));
        }
    }

    @Test
    public void switchIsSentAndKept() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        SPUtils.getInstance().put("vin", "LXMFU202400000004");
        // The screen takes its controls from the "control" extra; here that is a single ABS entry
        // with menu number "abs".
        UserInfoBean.Control_buttons abs = new UserInfoBean.Control_buttons();
        abs.setMenuName("ABS");
        abs.setMenuNumber("abs");
        ArrayList<UserInfoBean.Control_buttons> buttons = new ArrayList<>();
        buttons.add(abs);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActionActivity.class).putExtra("control", buttons);
        AppRule.start(intent);
        // The switch starts off. Turning it on must store abs 2 and turning it back off stores 1,
        // so for this key on is 2 and off is 1.
        assertFalse(((SwitchCompat) row("ABS").findViewById(R.id.SwAc)).isChecked());
        row("ABS").findViewById(R.id.SwAc).performClick();
        AppRule.waitFor(() -> Double.valueOf(2).equals(setting("abs")));
        // Starting the same intent again must show the switch on, taken from the stored value.
        AppRule.start(intent);
        try {
            assertTrue(((SwitchCompat) row("ABS").findViewById(R.id.SwAc)).isChecked());
        } finally {
            row("ABS").findViewById(R.id.SwAc).performClick();
            AppRule.waitFor(() -> Double.valueOf(1).equals(setting("abs")));
        }
    }
}
