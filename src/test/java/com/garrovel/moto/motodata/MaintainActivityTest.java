/*
 * Checks the maintenance records page for the seeded owner. The page is started fresh before each
 * test and counts as ready once the first record and the total mileage show. Entries go through
 * the page's dialog: the add button, the address field, then the confirm button. The tests check
 * that a new entry comes first and moves the dates, and that empty or blank addresses are refused.
 */
package com.garrovel.moto.motodata;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motodata.ui.MaintainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MaintainActivityTest {

    private static String text(int id) {
        return ((TextView) AppRule.find(id)).getText().toString();
    }

    private static String firstAddress() {
        RecyclerView list = AppRule.find(R.id.rvMaintain1);
        // Returns null while the list has no rows, so the same call serves as the loaded check.
        return list.getChildCount() == 0 ? null : ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString();
    }

    private static void enter(String address) {
        AppRule.click(R.id.btn_maintained);
        AppRule.type(R.id.content, address);
        AppRule.click(R.id.btn_pos);
    }

    @Before
    public void open() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MaintainActivity.class));
        AppRule.waitFor(() -> firstAddress() != null && !text(R.id.tvTotalMileage).isEmpty());
    }

    @Test
    public void enteredMaintenanceComesFirstAndRestartsTheCycle() {
        assertEquals("3000", text(R.id.tvTotalMileage));
        // The nanoTime suffix makes the address unique, so it can only reach the top of the list
        // if this entry was saved.
        String address = "重庆市南岸区服务站" + System.nanoTime();
        enter(address);
        AppRule.waitFor(() -> address.equals(firstAddress()));
        assertEquals("信息录入成功", AppRule.toast());
        String today = LocalDate.now().toString();
        // A new entry moves the last maintenance date to today and the next due date 180 days on,
        // both taken from the system clock.
        AppRule.waitFor(() -> text(R.id.tv3).equals("上次保养时间：" + today));
        assertEquals(LocalDate.now().plusDays(180).toString(), text(R.id.tvTotalTime));
    }

    @Test
    public void emptyAddressIsRefusedAndABlankOneFailsAtTheServer() {
        String first = firstAddress();
        // An empty address is refused by the app itself, and the dialog stays open for the next
        // try.
        enter("");
        assertEquals("请输入保养地址", AppRule.toast());
        assertNotNull("the dialog stays open", AppRule.find(R.id.content));

        // Spaces get past the app's check, but the server refuses them, so the failure toast shows
        // and the first record stays the same.
        AppRule.type(R.id.content, "   ");
        AppRule.click(R.id.btn_pos);
        AppRule.waitFor(() -> "信息录入失败".equals(AppRule.toast()));
        assertEquals(first, firstAddress());
    }
}
