/*
 * Grants access to the EV_VIN vehicle through AuthorizeActivity and follows the grant: the
 * returned code is shown in a dialog, copied to the clipboard on confirm, and listed when the
 * screen is opened again. A nanoTime suffix makes the remark unique, so the top list row can be
 * matched to this run.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.ui.page.AuthorizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AuthorizeActivityTest {

    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizeActivity.class)
                .putExtra("mode", "E3 逐风").putExtra("modelId", "501").putExtra("vin", AppRule.EV_VIN);
        return AppRule.start(intent);
    }

    @Test
    public void authorizeShowsCodeCopiesItAndListsIt() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity page = open();
        String remark = "借给朋友" + System.nanoTime();
        AppRule.type(R.id.etRemark, remark);
        AppRule.click(R.id.btSet);
        AppRule.waitFor(() -> AppRule.find(R.id.tv_content) != null);
        String code = ((TextView) AppRule.find(R.id.tv_content)).getText().toString();
        assertEquals(8, code.length());
        AppRule.click(R.id.btn_pos);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Confirming copies the code and also closes the screen.
        assertTrue(page.isFinishing());

        // A second opening must list the new grant first, with its remark, code and one-day term.
        RecyclerView list = open().findViewById(R.id.recyclerView);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The adapter can report items before rows are laid out, so the looper runs a little
        // longer before getChildAt.
        AppRule.idle(100);
        TextView first = list.getChildAt(0).findViewById(R.id.tvRemark);
        assertEquals("备注: " + remark, first.getText().toString());
        assertEquals("授权链接: " + code, ((TextView) list.getChildAt(0).findViewById(R.id.tvCode)).getText().toString());
        assertEquals("期限: 一天", ((TextView) list.getChildAt(0).findViewById(R.id.tvTerm)).getText().toString());
    }
}
