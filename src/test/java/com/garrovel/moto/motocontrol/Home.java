/*
 * Test helper that brings the app to its home tab as the seeded owner, then reads and taps what
 * the tab shows. open grants the Bluetooth permissions, signs in, starts MainActivity, clicks
 * imCncle once it appears, and returns once the status list has rows and the speed is loaded. The
 * other helpers read text by view id, collect the status rows, find views by their text, and page
 * through the control pager to tap a control by its label.
 */
package com.garrovel.moto.motocontrol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The home tab as the seeded owner sees it after login, and its controls tapped by their labels. */
public final class Home {

    private Home() {
    }

    static Activity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRule.waitFor(() -> AppRule.find(R.id.imCncle) != null);
        AppRule.click(R.id.imCncle);
        // A speed of "--" counts as not loaded yet, so callers start from a screen whose status
        // rows and speed already hold data.
        AppRule.waitFor(() -> statusRows().size() > 0 && !"--".equals(text(R.id.tvSpeed)));
        return main;
    }

    static String text(int id) {
        TextView v = AppRule.find(id);
        return v == null ? null : v.getText().toString();
    }

    static List<String> statusRows() {
        List<String> rows = new ArrayList<>();
        ViewGroup root = AppRule.find(R.id.llStatusRoot);
        // A missing status root gives an empty list; otherwise each row's text comes from its
        // errorInfo child, in child order.
        for (int i = 0; root != null && i < root.getChildCount(); i++) {
            rows.add(((TextView) root.getChildAt(i).findViewById(R.id.errorInfo)).getText().toString());
        }
        return rows;
    }

    /** Taps the control with this label, paging through the control pages. */
    public static void tapControl(String label) {
        ViewPager2 pager = AppRule.find(R.id.viewPager2);
        // The label is checked before any paging, so a label on the current page needs no paging;
        // the loop stops at the first page that shows it.
        for (int page = 0; page < pager.getAdapter().getItemCount() && withText(pager, label) == null; page++) {
            AppRule.page(R.id.viewPager2, page);
        }
        ((View) withText(pager, label).getParent()).performClick();
        AppRule.idle(0);
    }

    static View withText(View view, String text) {
        return AppRule.find(view, AppRule.withText(text));
    }
}
