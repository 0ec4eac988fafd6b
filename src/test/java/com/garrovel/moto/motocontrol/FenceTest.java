/*
 * Sets an electronic fence for the home vehicle by tapping the map, checks both refusals, then
 * reopens the screen to see the fence reloaded and deletes it. Taps are offsets from the map's
 * centre sent by tap.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.ui.page.ElectronicFenceActivitry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FenceTest {

    /** Taps the map this many pixels from its centre. */
    private static void tap(int dx, int dy) {
        View map = AppRule.find(R.id.map);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent; on a map 1000 px wide, dx -100 lands at x 400.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                map.getWidth() / 2f + dx, map.getHeight() / 2f + dy, 0));
    }

    @Test
    public void fenceIsSavedReloadedAndDeleted() {
        Activity main = Home.open();
        Home.tapControl("电子围栏");
        Activity fence = AppRule.next(main);
        assertTrue(fence instanceof ElectronicFenceActivitry);
        assertEquals(29.563, fence.getIntent().getDoubleExtra("lat", 0), 1e-9);
        AppRule.click(R.id.btSet);
        tap(-100, -100);
        tap(100, -100);
        AppRule.click(R.id.imSetFence);
        assertEquals("请在地图上至少选择三个点", AppRule.toast());
        tap(100, -200);
        AppRule.click(R.id.imSetFence);
        // The three taps so far all have dy of -100 or less, so they cannot surround the centre.
        assertEquals("车辆需在围栏范围内", AppRule.toast());
        AppRule.click(R.id.imSetFenceBack);
        // A tap below the centre, at (0,100), puts points on both sides of it, and saving now
        // succeeds.
        tap(0, 100);
        AppRule.click(R.id.imSetFence);
        AppRule.waitFor(() -> "设置围栏成功".equals(AppRule.toast()));

        fence.finish();
        Home.tapControl("电子围栏");
        AppRule.next(main);
        // The saved fence loads asynchronously, so the delete button is awaited; the set button
        // now reads as reset.
        AppRule.waitFor(() -> AppRule.find(R.id.btDelete) != null);
        assertEquals("重设围栏", ((TextView) AppRule.find(R.id.btSet)).getText().toString());
        AppRule.click(R.id.btDelete);
        AppRule.waitFor(() -> AppRule.find(R.id.btDelete) == null);
    }
}
