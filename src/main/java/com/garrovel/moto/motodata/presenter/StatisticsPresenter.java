/*
 * Fetches a vehicle's statistics: the overall statistics, staged statistics for a given type, and
 * the maintenance reminder. Each request goes through addDisposable with a BaseObserver that
 * forwards the data to an IUIKitCallback. Network failures arrive as onError with a null first
 * argument, code 0 and the message. The staged request differs: getStageInfo folds its list of
 * name-value entries into one StageInfo before the callback sees it.
 */
package com.garrovel.moto.motodata.presenter;

import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.http.Api;
import com.garrovel.moto.motocore.http.BaseObserver;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.http.ResponseBean;
import com.garrovel.moto.motodata.DataApiService;
import com.garrovel.moto.motodata.bean.MaintainBean;
import com.garrovel.moto.motodata.bean.StageStatBean;
import com.garrovel.moto.motodata.bean.StatisticsBean;
import com.garrovel.moto.motodata.body.StageInfo;

import java.util.ArrayList;

public class StatisticsPresenter extends BasePresenter {
    DataApiService apiService;

    public StatisticsPresenter() {
        apiService = Api.getApiService(DataApiService.class);
    }

    public void getCarStatisticsData(String vin, IUIKitCallback<StatisticsBean> callback) {
        addDisposable(apiService.getCarInfo(vin), new BaseObserver<ResponseBean<StatisticsBean>>() {
            @Override
            public void onSuccess(ResponseBean<StatisticsBean> response) {
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    callback.onError(null, response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    /**
     * type is passed to the service unchanged; its meaning is set by the server and is not checked
     * here.
     */
    public void getCarStageData(String vin, int type, IUIKitCallback<StageInfo> callback) {
        addDisposable(apiService.getStageCarInfo(vin, type), new BaseObserver<ResponseBean<ArrayList<StageStatBean>>>() {
            @Override
            public void onSuccess(ResponseBean<ArrayList<StageStatBean>> response) {
                if (response != null) {
                    // The callback gets null rather than an empty StageInfo when the list is null
                    // or empty, so callers must handle both.
                    callback.onSuccess(getStageInfo(response.getData()));
                } else {
                    callback.onError(null, response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    /**
     * Same request and handling as MaintainPresenter.maintainReminder.
     */
    public void maintainReminder(String vin, IUIKitCallback<MaintainBean> callback) {
        addDisposable(apiService.maintainReminder(vin), new BaseObserver<ResponseBean<MaintainBean>>() {
            @Override
            public void onSuccess(ResponseBean<MaintainBean> response) {
                if (response != null) {
                    callback.onSuccess(response.getData());
                } else {
                    callback.onError(null, response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                callback.onError(null, 0, e);
            }
        });
    }

    /**
     * Matches each entry's name against nine fixed labels and copies its value into the matching
     * StageInfo field. Names matching no label are ignored, and when a label appears twice the
     * later entry wins because the loop keeps setting in list order. For example, entries ("最高车速",
     * "88") and ("急加速次数", "3") yield maxSpeed "88" and accleTimes "3", with every other getter
     * returning "".
     */
    private StageInfo getStageInfo(ArrayList<StageStatBean> beans) {
        if (beans != null && beans.size() > 0) {
            StageInfo stageInfo = new StageInfo();
            // The checks are separate ifs, not else-ifs, but each label is distinct, so at most
            // one setter runs per entry.
            for (StageStatBean stageStatBean : beans) {
                if (stageStatBean.getName().equals("总里程")) {
                    stageInfo.setTotalMileage(stageStatBean.getValue());
                }

                if (stageStatBean.getName().equals("骑行总时间")) {
                    stageInfo.setTotalTime(stageStatBean.getValue());
                }

                if (stageStatBean.getName().equals("单次最长骑行时间")) {
                    stageInfo.setMaxRideTime(stageStatBean.getValue());
                }

                if (stageStatBean.getName().equals("单次最长骑行距离")) {
                    stageInfo.setMaxRideDist(stageStatBean.getValue());
                }

                if (stageStatBean.getName().equals("最高车速")) {
                    stageInfo.setMaxSpeed(stageStatBean.getValue());
                }

                if (stageStatBean.getName().equals("最大爬坡角度")) {
                    stageInfo.setMaxAngle(stageStatBean.getValue());
                }

                if (stageStatBean.getName().equals("最低压弯角度")) {
                    stageInfo.setMinAngle(stageStatBean.getValue());
                }

                if (stageStatBean.getName().equals("急加速次数")) {
                    stageInfo.setAccleTimes(stageStatBean.getValue());
                }

                if (stageStatBean.getName().equals("急减速次数")) {
                    stageInfo.setDelecTimes(stageStatBean.getValue());
                }
            }
            return stageInfo;
        } else {
            // A null or empty list returns null instead of a StageInfo with every field empty.
            return null;
        }
    }

}
