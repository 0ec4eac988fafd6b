/*
 * Lists ride records by day under a week calendar. On start it sets the year and month title, asks
 * for the current week's record flags to mark calendar days, and loads today's records into the
 * list. Selecting a day clears the list and loads that day; changing week refreshes the title and
 * the flags; the two arrows page the calendar. mData is the list the adapter shows: getDayData
 * only appends to it, so resetRecyclerview must clear it before each new day is loaded.
 */
package com.garrovel.moto.motocontrol.ui.page.record;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.RecordFlagBean;
import com.garrovel.moto.motocontrol.bean.RecordListBean;
import com.garrovel.moto.motocontrol.presenter.RecordListPresenter;
import com.garrovel.moto.motocontrol.ui.adapter.RecordAdapter;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.DateTimeUtil;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordListActivity extends BaseActivity<RecordListPresenter> {

    private String TAG = "RecordListActivity";
    private RecordAdapter recordAdapter;
    /**
     * Records shown in the list; filled by getDayData and emptied only by resetRecyclerview.
     */
    private ArrayList<RecordListBean.RecordsBean> mData = new ArrayList<>();
    private ImageView leftIv, rightIv;

    // UI Components
    private RecyclerView mRecyclerview;
    private CalendarLayout calendarLayout;
    private CalendarView calendarView;
    private Group noDataGroup;

    @Override
    protected RecordListPresenter createPresent() {
        return new RecordListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_records_list;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    /**
     * Views are bound and the adapter and listeners set up before getData, since getData reads
     * calendarView and its callbacks use recordAdapter and noDataGroup.
     */
    @Override
    protected void initView() {

        initComponent();
        initRecyclerview();
        initEvent();
        getData();

    }

    private void getData() {
        //更新标题数据
        updateTitle();

        //获取本周数据
        List<Calendar> weekData = calendarView.getCurrentWeekCalendars();
        // The first and last days of the shown week, in the calendar's toString form, give the
        // date range for the flag request.
        if (null != weekData && weekData.size() > 0) {
            getWeekData(weekData, weekData.get(0).toString(), weekData.get(weekData.size() - 1).toString());
        }

        //获取今天数据
        String day = DateTimeUtil.LoaclDateTimeToStr(LocalDateTime.now(), "yyyy-MM-dd");
        getDayData(day);
    }

    private void updateTitle() {
        // Months below 10 get a leading zero, e.g. 3 becomes "03" while 11 stays "11".
        String month = calendarView.getSelectedCalendar().getMonth() < 10 ?
                "0" + calendarView.getSelectedCalendar().getMonth() : calendarView.getSelectedCalendar().getMonth() + "";
        titleBarLayout.setTitle(calendarView.getSelectedCalendar().getYear() + " 年 " + month + " 月", ITitleBarLayout.Position.MIDDLE);
    }

    private void initComponent() {
        // UI Components

        mRecyclerview = findViewById(R.id.recyclerView);
        calendarLayout = findViewById(R.id.calendarLayout);
        calendarView = findViewById(R.id.calendarView);
        noDataGroup = findViewById(R.id.group_no_data);
        leftIv = findViewById(R.id.left_imageview);
        rightIv = findViewById(R.id.right_imageview);

    }

    private void initRecyclerview() {
        recordAdapter = new RecordAdapter();
        RecyclerViewUtils.setLinearLayoutManager(mContext, mRecyclerview);

        mRecyclerview.setAdapter(recordAdapter);

        // Item clicks are accepted but do nothing.
        recordAdapter.setOnItemClickListener((adapter, v, position) -> {

        });
    }

    /**
     * weekData is passed through so the callbacks can mark those same Calendar objects.
     */
    private void getWeekData(List<Calendar> weekData, String startDate, String endDate) {
        Log.d(TAG, "getWeekData: startDate:" + startDate + " endDate:" + endDate);
        mPresenter.getWeekData(startDate, endDate, new IUIKitCallback<ArrayList<RecordFlagBean>>() {
            @Override
            public void onSuccess(ArrayList<RecordFlagBean> data) {
                Log.d(TAG, "获取骑行记录列表->onSuccess: ");
                updateCalendar(weekData, data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(TAG, "获取骑行记录列表->onError: " + errMsg + " ");
                // A failed request is treated like an empty answer and clears all marks.
                updateCalendar(weekData, null);
            }
        });
    }

    private void updateCalendar(List<Calendar> weekData, ArrayList<RecordFlagBean> data) {
        // Maps each day string to its record flag; if a day appears twice, the later entry wins.
        if (null != data && data.size() != 0) {
            Map<String, Boolean> flagMap = new HashMap<>();
            for (RecordFlagBean item : data) {
                flagMap.put(item.getDay(), item.isIsRecord());
            }
            HashMap<String, Calendar> schemeDates = new HashMap<>();
            for (Calendar calendar : weekData) {//遍历获取schemedate
                // Only days present in the answer get a scheme, "1" for a day with records and "0"
                // for one without; the others stay unmarked.
                if (flagMap.containsKey(calendar.toString())) {
                    calendar.setScheme(flagMap.get(calendar.toString()) ? "1" : "0");
                    schemeDates.put(calendar.toString(), calendar);
                }
            }
            // The map is passed as the whole set of marked days, and days missing from the answer
            // are left out of it.
            calendarView.setSchemeDate(schemeDates);
        } else {
            calendarView.clearSchemeDate();
        }
    }

    private void getDayData(String day) {
        Log.d(TAG, "getDayData: " + day);
        // Only page 1 of the day's records is requested.
        mPresenter.get(day, 1, new IUIKitCallback<RecordListBean>() {
            @Override
            public void onSuccess(RecordListBean data) {
                Log.d(TAG, "获取骑行记录列表->onSuccess: " + data);
                // The answer for a day that is no longer selected is dropped.
                if (!day.equals(calendarView.getSelectedCalendar().toString())) {
                    return;
                }
                // Records are appended, not swapped in, so the list holds a single day only if
                // resetRecyclerview ran before the request.
                if (null != data && null != data.getRecords() && data.getRecords().size() > 0) {
                    mData.addAll(data.getRecords());
                    recordAdapter.setNewData(mData);
                    recordAdapter.notifyDataSetChanged();
                }
                // mData is built when the field is declared and is never set to null, so the empty
                // state depends only on its size.
                if (null != mData && mData.size() > 0) {
                    noDataGroup.setVisibility(View.GONE);
                } else {
                    noDataGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(TAG, "获取骑行记录列表->onError: " + errMsg + " ");
                // On failure the empty state is shown, though any rows already in the list stay.
                noDataGroup.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initEvent() {
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                Log.d(TAG, "onCalendarOutOfRange: " + calendar.toString());
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Log.d(TAG, "onCalendarSelect: " + calendar.toString());
                // Clearing before the fetch keeps the old day's rows from showing or mixing with
                // the new day's records.
                resetRecyclerview();
                getDayData(calendar.toString());
            }
        });
        // On a week change the title is read again from the selected calendar and flags are
        // fetched for the new week's first to last day.
        calendarView.setOnWeekChangeListener(weekList -> {
            updateTitle();
            if (null != weekList && weekList.size() >= 1) {
                getWeekData(calendarView.getCurrentWeekCalendars(), weekList.get(0).toString(), weekList.get(weekList.size() - 1).toString());
            }
        });
        leftIv.setOnClickListener(v -> {
            calendarView.scrollToPre(true);
        });
        rightIv.setOnClickListener(v -> {
            calendarView.scrollToNext(true);
        });
    }

    private void resetRecyclerview() {
        // mData is emptied first, so adding it at position 0 inserts no rows; notifyDataSetChanged
        // then redraws the list.
        mData.clear();
        recordAdapter.addData(0, mData);
        recordAdapter.notifyDataSetChanged();
    }

}
