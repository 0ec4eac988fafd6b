/*
 * Robolectric tests of the service tab on the main screen, run for two vehicles. One is the EV
 * vehicle, healthy and with an active data plan. The other is CLOSED_VIN, which has faults and a
 * closed plan. serviceTab signs in, selects the vehicle, starts MainActivity and opens the service
 * tab. The lists fill from later answers, so row waits until a row is both counted and bound
 * before reading it. tearDown selects the EV vehicle again, since faultsAndClosedPlan switches
 * away from it.
 */
package com.garrovel.moto.motoservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motoservice.ui.RenewActivity;
import com.garrovel.moto.motoservice.ui.ServiceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service tab of the main screen: vehicle health, service functions (the data plan) and content cards.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    /**
     * The server's base URL. It ends with "/", which is why paths below are appended without one.
     */
    private static final String SERVER = System.getProperty("moto.server");
    private static final String CLOSED_VIN = "LXMFU202400000004";

    @After
    public void tearDown() {
        AppRule.switchTo(AppRule.EV_VIN);
    }


    private Activity serviceTab(String vin) {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        AppRule.switchTo(vin);
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRule.click(com.garrovel.moto.externalmoto.R.id.service_btn_group);
        return main;
    }

    private static View row(int listId, int position) {
        RecyclerView list = AppRule.find(listId);
        // Data arrives after the tab opens; a row that never binds keeps this wait going.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void healthPlanAndCards() {
        Activity main = serviceTab(AppRule.EV_VIN);
        TextView status = AppRule.find(R.id.tvCheckSatus);
        // Health and day count come from the same answer, so once the status reads "健康", tvDays is
        // filled too.
        AppRule.waitFor(() -> status.getText().toString().equals("健康"));
        assertEquals("200", ((TextView) AppRule.find(R.id.tvDays)).getText().toString());
        assertEquals("联网模块", text(row(R.id.rlHelase, 0), R.id.tvKey));
        // The tab's own view is looked up through its fragment, so R.id.engine is read from the
        // service tab and not from another tab with the same id.
        View tab = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(ServiceFragment.class::isInstance).findFirst().get().getView();
        AppRule.waitFor(() -> text(tab, R.id.engine).equals("电机"));

        View plan = row(R.id.rlFunctionCard1, 0);
        assertEquals("流量续费", text(plan, R.id.tvName));
        // The plan row shows "还剩" + days + "天".
        assertTrue(text(plan, R.id.tvText).matches("还剩\\d+天"));
        plan.performClick();
        // Tapping the plan row starts RenewActivity from the main screen.
        assertEquals(RenewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        row(R.id.rlFunctionCard1, 1).performClick();
        // The rescue page's intent is read from the application's shadow, not from the activity's.
        Intent rescue = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("道路救援", rescue.getStringExtra("mainTitle"));
        assertEquals(SERVER + "tsp-operate/files/rescue.html", rescue.getStringExtra("url"));

        View card = row(R.id.rlFunctionCard, 1);
        assertEquals("长途骑行准备清单", text(card, R.id.tvName));
        card.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Drops the package, so only the class name BannerInfoActivity is compared.
        assertEquals("BannerInfoActivity", page.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(SERVER + "tsp-operate/files/page-trip.html", page.getStringExtra("url"));
    }

    @Test
    public void faultsAndClosedPlan() {
        Activity main = serviceTab(CLOSED_VIN);
        TextView status = AppRule.find(R.id.tvCheckSatus);
        AppRule.waitFor(() -> status.getText().toString().equals("故障"));
        assertEquals("can通讯存在故障", ((TextView) AppRule.find(R.id.tvTip)).getText().toString());
        assertEquals(View.VISIBLE, AppRule.find(R.id.tvTip1).getVisibility());

        View plan = row(R.id.rlFunctionCard1, 0);
        // A closed plan shows "已销户" in place of the days left.
        assertEquals("已销户", text(plan, R.id.tvText));
        plan.performClick();
        AppRule.idle(0);
        // Tapping a closed plan starts nothing; the refusal dialog shows instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        TextView dialog = AppRule.find(com.garrovel.moto.motocore.R.id.tv_title);
        assertEquals("抱歉，您的智能服务已停用，无法续费，请联系厂家或经销商解决", dialog.getText().toString());
    }
}
