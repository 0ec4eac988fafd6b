/*
 * Tests the ride records screen. Its week calendar marks each day through its scheme, "1" for a
 * ride and "0" for none, and tapping a day lists that day's rides or shows the no-data view. Only
 * the last tapped day is listed, the previous week has its own marks, and a ride opens a detail
 * screen with its figures and route markers. The seeded rides fall today, one day ago and three
 * days ago, and the tests use LocalDate.now to work out which of those lie in the shown
 * Sunday-first week. openRecords keeps the records activity in a field the other helpers read.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocontrol.ui.page.record.RecordDetailActivity;
import com.garrovel.moto.motocontrol.ui.page.record.RecordListActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {

    private Activity records;

    private Activity openRecords() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity main = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRule.click(R.id.llDrivingRecords);
        records = AppRule.next(main);
        assertTrue(records instanceof RecordListActivity);
        // The wait ends only once the week is marked and today's rides have loaded. scheme throws
        // rather than returning null if today is not in the shown week.
        AppRule.waitFor(() -> scheme(LocalDate.now()) != null && rides().getAdapter().getItemCount() > 0);
        return records;
    }

    private RecyclerView rides() {
        return records.findViewById(R.id.recyclerView);
    }

    private String scheme(LocalDate date) {
        for (Calendar day : ((CalendarView) records.findViewById(R.id.calendarView)).getCurrentWeekCalendars()) {
            // Matching relies on Calendar.toString giving the same text as LocalDate.toString for
            // the same day.
            if (day.toString().equals(date.toString())) {
                return day.getScheme();
            }
        }
        throw new AssertionError(date + " not shown");
    }

    /** Taps the day at this index (0 = Sunday) of the shown week, as a finger would. */
    private void tapDay(int index) {
        View week = ((CalendarView) records.findViewById(R.id.calendarView)).getChildAt(1);
        week.draw(new Canvas(Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888)));
        // Aims at the centre of the chosen column: for a 700px-wide week and index 2, x = 700 / 7
        // × 2.5 = 250.
        float x = week.getWidth() / 7f * (index + 0.5f);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10px from the top and 50 ms apart, make one tap.
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    private View row(int position) {
        RecyclerView list = rides();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void weekMarksRideDaysAndListsTodaysRide() {
        openRecords();
        LocalDate today = LocalDate.now();
        for (Calendar day : ((CalendarView) records.findViewById(R.id.calendarView)).getCurrentWeekCalendars()) {
            LocalDate d = LocalDate.parse(day.toString());
            // Only today, 1 day ago and 3 days ago may be marked; every other shown day must read
            // "0".
            boolean ride = d.equals(today) || d.equals(today.minusDays(1)) || d.equals(today.minusDays(3));
            assertEquals(day.toString(), ride ? "1" : "0", day.getScheme());
        }
        assertEquals(1, rides().getAdapter().getItemCount());
        // Today's single ride shows 11.8 in tv_1 and 26 minutes in tv_time.
        assertEquals("11.8", ((TextView) row(0).findViewById(R.id.tv_1)).getText().toString());
        assertEquals("耗时26分钟", ((TextView) row(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void tappingADayListsItsRidesOrNone() {
        openRecords();
        List<Calendar> week = ((CalendarView) records.findViewById(R.id.calendarView)).getCurrentWeekCalendars();
        View noData = records.findViewById(R.id.text_no_data);
        // getDayOfWeek runs from Monday 1 to Sunday 7, so % 7 gives the Sunday-first index: Sunday
        // 7 gives 0 and Wednesday 3 gives 3.
        int today = LocalDate.now().getDayOfWeek().getValue() % 7;
        // Yesterday lies in the shown week only when today is not Sunday; its ride shows 19.4.
        if (today > 0) {
            tapDay(today - 1);
            AppRule.waitFor(() -> rides().getAdapter().getItemCount() == 1
                    && "19.4".equals(((TextView) row(0).findViewById(R.id.tv_1)).getText().toString()));
            assertEquals(View.GONE, noData.getVisibility());
        }
        int empty = 0;
        // With rides on at most three days, at least four of the seven days read "0", so this loop
        // finds one.
        while (!"0".equals(week.get(empty).getScheme())) {
            empty++;
        }
        tapDay(empty);
        AppRule.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, rides().getAdapter().getItemCount());
    }

    @Test
    public void onlyTheLastTappedDayIsListed() {
        openRecords();
        List<Calendar> week = ((CalendarView) records.findViewById(R.id.calendarView)).getCurrentWeekCalendars();
        int empty = 0;
        while (!"0".equals(week.get(empty).getScheme())) {
            empty++;
        }
        // Taps today, which has a ride, then an empty day straight after. The list must still be
        // empty afterwards, so a late answer for today must not replace the empty day's list.
        tapDay(LocalDate.now().getDayOfWeek().getValue() % 7);
        tapDay(empty);
        // A fixed 1.5 s wall-clock wait is used instead of a condition, because the check is that
        // nothing changes.
        long end = System.currentTimeMillis() + 1500;
        AppRule.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, rides().getAdapter().getItemCount());
    }

    @Test
    public void previousWeekShowsItsOwnRideDays() {
        openRecords();
        LocalDate sameDayLastWeek = LocalDate.now().minusDays(7);
        AppRule.click(R.id.left_imageview);
        AppRule.waitFor(() -> scheme(sameDayLastWeek) != null);
        LocalDate threeDaysAgo = LocalDate.now().minusDays(3);
        // Sunday of last week: the weekday minus its Sunday-first index, e.g. a Wednesday minus 3
        // days.
        LocalDate sunday = sameDayLastWeek.minusDays(sameDayLastWeek.getDayOfWeek().getValue() % 7);
        // Three days ago falls in last week only if today is Sunday, Monday or Tuesday. For a
        // Wednesday, sunday.plusDays(7) is exactly three days ago, and isBefore is false.
        if (threeDaysAgo.isBefore(sunday.plusDays(7))) {
            assertEquals("1", scheme(threeDaysAgo));
        }
        // The same weekday last week had no ride, and the list must then switch to the no-data
        // view.
        assertEquals("0", scheme(sameDayLastWeek));
        AppRule.waitFor(() -> records.findViewById(R.id.text_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rideDetailShowsFiguresAndRoute() {
        openRecords();
        row(0).findViewById(R.id.layer).performClick();
        Activity detail = AppRule.next(records);
        assertTrue(detail instanceof RecordDetailActivity);
        TextView distance = detail.findViewById(R.id.tv_riding_distance);
        AppRule.waitFor(() -> distance.getText().length() > 0);
        assertEquals("11.8", distance.getText().toString());
        assertEquals("26", ((TextView) detail.findViewById(R.id.tv_riding_time)).getText().toString());
        assertEquals("52", ((TextView) detail.findViewById(R.id.tv_riding_speed)).getText().toString());
        // An average of 27 agrees with 11.8 km over 26 minutes: 11.8 / 26 × 60 ≈ 27.2, shown
        // rounded.
        assertEquals("27", ((TextView) detail.findViewById(R.id.tv_riding_speed_average)).getText().toString());
        // The route markers are read from the detail activity's fields through ReflectionHelpers.
        Marker start = ReflectionHelpers.getField(detail, "mStartMarker");
        Marker end = ReflectionHelpers.getField(detail, "mEndMarker");
        // The route must start at latitude 29.5630 and end at longitude 106.5712, within 1e-6.
        assertEquals(29.5630, start.getPosition().latitude, 1e-6);
        assertEquals(106.5712, end.getPosition().longitude, 1e-6);
    }
}
