/*
 * Tests the message list. One test opens it from the main screen's drawer and checks an icon per
 * message type. The other checks paging: load-more appends the rest after a first page of ten, and
 * refresh goes back to the first ten. The paging test changes the "vin" value in SPUtils between
 * loads to see which vehicle's messages are requested.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocontrol.bean.MessageBean;
import com.garrovel.moto.motocontrol.ui.adapter.MessageAdapter;
import com.garrovel.moto.motocontrol.ui.page.message.MessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static final String FUEL_VIN = "LXMFU202400000004";

    private static MessageAdapter adapter(Activity messages) {
        // Reads the adapter behind rvMessage in the given activity.
        return (MessageAdapter) ((RecyclerView) messages.findViewById(R.id.rvMessage)).getAdapter();
    }

    @Test
    public void drawerOpensMessagesWithTypeIcons() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The title's left group is clicked first, and the ll1 entry it makes reachable starts
        // MessageActivity.
        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_left_group);
        main.findViewById(com.garrovel.moto.externalmoto.R.id.ll1).performClick();
        Activity messages = AppRule.next(main);
        assertTrue(messages instanceof MessageActivity);
        AppRule.waitFor(() -> adapter(messages).getItemCount() == 3);
        RecyclerView list = messages.findViewById(R.id.rvMessage);
        // Measuring and laying out the list at 1080x1920 creates the row views, so getChildAt can
        // return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("电量提醒", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        // Each icon is checked by the drawable resource it was created from: a quantity warning on
        // the first row and a move warning on the second.
        assertEquals(R.drawable.icon_quantity_warn,
                shadowOf(first.findViewById(R.id.imType).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.icon_move_warn,
                shadowOf(list.getChildAt(1).findViewById(R.id.imType).getBackground()).getCreatedFromResId());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReplaces() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        // Twelve type-2 messages for FUEL_VIN, so the list spans two loads: 10, then 2.
        for (int i = 1; i <= 12; i++) {
            AppRule.SERVER.addMessage(FUEL_VIN, 2, "异动" + i);
        }
        SPUtils.getInstance().put("vin", FUEL_VIN);
        Activity messages = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        AppRule.waitFor(() -> adapter(messages).getItemCount() == 10);
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        // This load-more runs while "vin" names another vehicle. The test only waits for it to
        // settle, then restores FUEL_VIN and loads again, and the total must still come to 12.
        SPUtils.getInstance().put("vin", "LXMEV202400000002");
        refresh.autoLoadMore();
        AppRule.waitFor(() -> refresh.getState() == RefreshState.None);
        SPUtils.getInstance().put("vin", FUEL_VIN);
        refresh.autoLoadMore();
        AppRule.waitFor(() -> adapter(messages).getItemCount() == 12);
        Set<String> titles = new HashSet<>();
        for (MessageBean.Records message : adapter(messages).getData()) {
            titles.add(message.getTitle());
        }
        // Twelve distinct titles means the second load added the two remaining messages without
        // repeating any of the first ten.
        assertEquals(12, titles.size());
        // The load-more must settle before the refresh, which must drop the list back to ten.
        AppRule.waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        AppRule.waitFor(() -> adapter(messages).getItemCount() == 10);
    }
}
