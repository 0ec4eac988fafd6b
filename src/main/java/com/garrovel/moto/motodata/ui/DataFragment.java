/*
 * Shows riding statistics and a maintenance reminder for the vehicle whose VIN is stored in shared
 * preferences under "vin", on a pull-to-refresh screen. onCreateView inflates the layout, binds
 * views in initView and wires listeners in initEvent. After that, onResume, pull-to-refresh and
 * the five tab views all call getData. getData fires three independent presenter requests, and
 * each success callback fills its own group of views through upDateUi, upDateStageUi or
 * upDateMaintainUi. Apart from the views, the only shared state is tabPosition: the tab listeners
 * set it and the stage request reads it.
 */
package com.garrovel.moto.motodata.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.CheckUtils;
import com.garrovel.moto.motodata.R;
import com.garrovel.moto.motodata.bean.MaintainBean;
import com.garrovel.moto.motodata.bean.StatisticsBean;
import com.garrovel.moto.motodata.body.StageInfo;
import com.garrovel.moto.motodata.presenter.StatisticsPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DataFragment extends BaseFragment<StatisticsPresenter>
    implements OnRefreshListener {

  private View mBaseView;

  private RefreshLayout mRefreshLayout;
  private AppCompatTextView tvDays;
  private AppCompatTextView tvTotalMileage;
  private AppCompatTextView tvTotalTime;
  private AppCompatTextView tvTotalTimeM;

  /**
   * Index 0 to 4 of the selected tab; resetTabPosition maps it to a view, and getData passes it to
   * getCarStageData.
   */
  private int tabPosition = 0;
  private AppCompatTextView dataAll;
  private AppCompatTextView data7;
  private AppCompatTextView data30;
  private AppCompatTextView data90;
  private AppCompatTextView data180;

  private AppCompatTextView sdTotalMileage;
  private AppCompatTextView tvMileageRank;
  private AppCompatTextView tvMaxRideTime;
  private AppCompatTextView tvMaxRideDist;
  private AppCompatTextView tvMaxSpeed;
  private AppCompatTextView tvMaxAngle;
  private AppCompatTextView tvMinAngle;
  private AppCompatTextView tvAccleTimes;
  private AppCompatTextView tvDelecTimes;
  private AppCompatTextView fwkOilRank;
  private AppCompatTextView tvMaintain1;
  private AppCompatTextView tvMaintain2;

  @Override
  protected StatisticsPresenter createPresent() {
    return new StatisticsPresenter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment returns the view and the container adds it.
    mBaseView = inflater.inflate(R.layout.fragment_data, container, false);
    // initView must run first, since initEvent attaches listeners to the views it finds.
    initView();
    initEvent();
    // tabPosition starts at 0, so only dataAll is marked selected here, without calling
    // resetTabPosition.
    dataAll.setSelected(true);
    return mBaseView;
  }

  private void initEvent() {
    mRefreshLayout.setEnableOverScrollBounce(true);
    // A pull gesture reaches onRefresh, which reloads everything through getData.
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setEnableLoadMore(true);
    mRefreshLayout.setEnableAutoLoadMore(false);

    // Each tab listener follows the same order: store the index, update the selected state, then
    // refetch. getData also repeats the statistics and maintenance requests, not only the stage
    // request.
    dataAll.setOnClickListener(v -> {
      tabPosition = 0;
      resetTabPosition();
      getData();
    });
    data7.setOnClickListener(v -> {
      tabPosition = 1;
      resetTabPosition();
      getData();
    });
    data30.setOnClickListener(v -> {
      tabPosition = 2;
      resetTabPosition();
      getData();
    });
    data90.setOnClickListener(v -> {
      tabPosition = 3;
      resetTabPosition();
      getData();
    });
    data180.setOnClickListener(v -> {
      tabPosition = 4;
      resetTabPosition();
      getData();
    });
    // Coming back from MaintainActivity triggers onResume, which reloads the data here.
    layoutMaintainRecord.setOnClickListener(v -> MaintainActivity.startActivity(getActivity()));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Because the fetch runs on every resume, values refresh whenever the screen becomes visible
    // again.
    getData();
  }

  /**
   * The three requests are not chained. Whichever callback arrives first while refreshing stops
   * the refresh indicator, and later callbacks see isRefreshing false and skip it. A failed
   * request leaves its views showing their previous text.
   */
  private void getData() {
    // A missing VIN falls back to an empty string, which is still sent to the presenter.
    mPresenter.getCarStatisticsData(SPUtils.getInstance()
        .getString("vin", ""), new IUIKitCallback<StatisticsBean>() {
      @Override
      public void onSuccess(StatisticsBean data) {
        upDateUi(data);
        if (mRefreshLayout.isRefreshing()) {
          mRefreshLayout.finishRefresh();
        }
      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
        if (mRefreshLayout.isRefreshing()) {
          mRefreshLayout.finishRefresh();
        }
      }
    });

    // tabPosition is read at call time, so a tab click sends its new index.
    mPresenter.getCarStageData(SPUtils.getInstance()
        .getString("vin", ""), tabPosition, new IUIKitCallback<StageInfo>() {
      @Override
      public void onSuccess(StageInfo data) {
        upDateStageUi(data);
        if (mRefreshLayout.isRefreshing()) {
          mRefreshLayout.finishRefresh();
        }
      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
        if (mRefreshLayout.isRefreshing()) {
          mRefreshLayout.finishRefresh();
        }
      }
    });

    mPresenter.maintainReminder(SPUtils.getInstance().getString("vin", ""), new IUIKitCallback<MaintainBean>() {
      @Override
      public void onSuccess(MaintainBean data) {
        upDateMaintainUi(data);
        if (mRefreshLayout.isRefreshing()) {
          mRefreshLayout.finishRefresh();
        }
      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
        if (mRefreshLayout.isRefreshing()) {
          mRefreshLayout.finishRefresh();
        }

      }
    });
  }

  private void upDateMaintainUi(MaintainBean data) {
    if (data != null) {
      tvMaintain1.setVisibility(View.VISIBLE);
      tvMaintain2.setVisibility(View.VISIBLE);
      // The service cycle is formatted by checkDoubleFields and given a "km" suffix.
      fwkOilRank.setText(CheckUtils.checkDoubleFields(data.getServiceCycle()) + "km");
    } else {
      // With no reminder, only the two labels are hidden; fwkOilRank keeps whatever text it had
      // before.
      tvMaintain1.setVisibility(View.GONE);
      tvMaintain2.setVisibility(View.GONE);
    }
  }

  private void upDateStageUi(StageInfo data) {
    // A null result leaves every stage view as it was.
    if (data != null) {
      sdTotalMileage.setText(CheckUtils.checkFields(data.getTotalMileage()));
      tvMileageRank.setText(CheckUtils.checkFields(data.getTotalTime()));
      tvMaxRideTime.setText(CheckUtils.checkFields(data.getMaxRideTime()));
      tvMaxRideDist.setText(CheckUtils.checkFields(data.getMaxRideDist()));
      tvMaxSpeed.setText(CheckUtils.checkFields(data.getMaxSpeed()));
      tvMaxAngle.setText(CheckUtils.checkFields(data.getMaxAngle()));
      tvMinAngle.setText(CheckUtils.checkFields(data.getMinAngle()));
      tvAccleTimes.setText(CheckUtils.checkFields(data.getAccleTimes()));
      tvDelecTimes.setText(CheckUtils.checkFields(data.getDelecTimes()));
    }
  }

  private void upDateUi(StatisticsBean data) {
    if (data == null) {
      return;
    }
    // -1 is the value treated as unknown: the greeting then shows "--" in place of the day count.
    if (data.getBindingDuration() == -1) {
      tvDays.setText("Hi，" + SPUtils.getInstance().getString("carName", "") + "已经陪伴您--天啦～");
    } else {
      tvDays.setText("Hi，" + SPUtils.getInstance().getString("carName", "")
          + "已经陪伴您" + data.getBindingDuration() + "天啦～");
    }
    tvTotalMileage.setText(CheckUtils.checkFields(data.getMileage()));
    if (data.getDuration() == -1) {
      tvTotalTime.setText("--");
    } else {
      // The duration is split with / 60 and % 60; for example, 135 shows 2 here and 15 in
      // tvTotalTimeM.
      tvTotalTime.setText(String.valueOf((data.getDuration() / 60)));
    }
    // The same -1 check guards the remainder, so both views show "--" together.
    if (data.getDuration() == -1) {
      tvTotalTimeM.setText("--");
    } else {
      tvTotalTimeM.setText(String.valueOf((data.getDuration() % 60)));
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getData();
  }

  private void resetTabPosition() {
    // All five views are cleared before one is set, so at most one is selected. An index outside 0
    // to 4 leaves none selected.
    dataAll.setSelected(false);
    data7.setSelected(false);
    data30.setSelected(false);
    data90.setSelected(false);
    data180.setSelected(false);
    switch (tabPosition) {
      case 0:
        dataAll.setSelected(true);
        break;
      case 1:
        data7.setSelected(true);
        break;
      case 2:
        data30.setSelected(true);
        break;
      case 3:
        data90.setSelected(true);
        break;
      case 4:
        data180.setSelected(true);
        break;
      default:
        break;
    }
  }
  
  /**
   * Package-private, unlike the other views. It is assigned in initView and used only for the
   * click listener.
   */
  LinearLayoutCompat layoutMaintainRecord;

  private void initView() {
    // Every lookup goes through mBaseView, so this runs only after inflation in onCreateView.
    mRefreshLayout = mBaseView.findViewById(R.id.refreshLayout);
    tvDays = mBaseView.findViewById(R.id.tvDays);
    tvTotalMileage = mBaseView.findViewById(R.id.tvTotalMileage);
    tvTotalTime = mBaseView.findViewById(R.id.tvTotalTime);
    tvTotalTimeM = mBaseView.findViewById(R.id.tvTotalTimeM);

    dataAll = mBaseView.findViewById(R.id.data_all);
    data7 = mBaseView.findViewById(R.id.data_seven);
    data30 = mBaseView.findViewById(R.id.data_30);
    data90 = mBaseView.findViewById(R.id.data_90);
    data180 = mBaseView.findViewById(R.id.data_180);

    sdTotalMileage = mBaseView.findViewById(R.id.sdTotalMileage);
    tvMileageRank = mBaseView.findViewById(R.id.tvMileageRank);
    tvMaxRideTime = mBaseView.findViewById(R.id.tvMaxRideTime);
    tvMaxRideDist = mBaseView.findViewById(R.id.tvMaxRideDist);
    tvMaxSpeed = mBaseView.findViewById(R.id.tvMaxSpeed);
    tvMaxAngle = mBaseView.findViewById(R.id.tvMaxAngle);
    tvMinAngle = mBaseView.findViewById(R.id.tvMinAngle);
    tvAccleTimes = mBaseView.findViewById(R.id.tvAccleTimes);
    tvDelecTimes = mBaseView.findViewById(R.id.tvDelecTimes);
    fwkOilRank = mBaseView.findViewById(R.id.fwkOilRank);
    tvMaintain1 = mBaseView.findViewById(R.id.tvMaintain1);
    tvMaintain2 = mBaseView.findViewById(R.id.tvMaintain2);
    
    layoutMaintainRecord = mBaseView.findViewById(R.id.layout_maintain_record);
  }
}
