/*
 * Drives the vehicle home screen: it signs the user in again with a stored refresh token, loads
 * car, home and banner data through the presenter, and shows status, charge level, position on a
 * map and a paged action menu. A Bluetooth path runs alongside: scan results are matched against
 * the stored vin, a connection starts a repeated "AA55" send on a background HandlerThread, and a
 * "55AA" reply stops it and starts RSSI polling. The RSSI callback turns signal strength into a
 * distance band that can send the "02" or "03" command, with cmdFlagMap blocking repeats. A web
 * socket pushes live state, and lifecycle callbacks start and tear down the map, socket, receiver
 * and thread in a fixed order.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocontrol.bean.BannerInfoBean;
import com.garrovel.moto.motocontrol.bean.CarInfoBean;
import com.garrovel.moto.motocontrol.bean.ChargeInfo;
import com.garrovel.moto.motocontrol.bean.HomeInfoBean;
import com.garrovel.moto.motocontrol.bean.SocketInfoBean1;
import com.garrovel.moto.motocontrol.bean.SocketInfoBean2;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.presenter.VehicleControlPresenter;
import com.garrovel.moto.motocontrol.ui.adapter.BannerAdapter;
import com.garrovel.moto.motocontrol.ui.adapter.MotoActionAdapter;
import com.garrovel.moto.motocontrol.ui.adapter.MotoImgAdapter;
import com.garrovel.moto.motocontrol.ui.adapter.MotoInfoAdapter;
import com.garrovel.moto.motocontrol.ui.page.record.RecordListActivity;
import com.garrovel.moto.motocontrol.ui.view.LockFailTipDialog;
import com.garrovel.moto.motocontrol.ui.view.MapSelectionDialog;
import com.garrovel.moto.motocontrol.ui.view.MotoDisLayout;
import com.garrovel.moto.motocontrol.ui.view.MyViewPagerIndicator;
import com.garrovel.moto.motocontrol.ui.view.UnlockFailTipDialog;
import com.garrovel.moto.motocontrol.ui.view.UnlockMotoDialog;
import com.garrovel.moto.motocontrol.ui.view.VerifyPwdDialog;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.ble.EventMsg;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;
import com.garrovel.moto.motocore.ble.bleutils.BleConnectionCallBack;
import com.garrovel.moto.motocore.component.ExpandLayout;
import com.garrovel.moto.motocore.component.SplitEditText;
import com.garrovel.moto.motocore.component.dialog.CommonDialog;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.event.EnergyTypeEvent;
import com.garrovel.moto.motocore.util.BackgroundTasks;
import com.garrovel.moto.motocore.util.CheckUtils;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motocore.websocekt.WebSocketMotoClient;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the pull-to-refresh listener and the web socket event sink, so
 * onRefresh, onResume and socket pushes all end in the same UI update methods.
 */
public class VehicleControlFragment extends BaseFragment<VehicleControlPresenter>
        implements OnRefreshListener, WebSocketMotoClient.WebSocketMotoEvents {
    private static final String TAG = VehicleControlFragment.class.getSimpleName();
    private boolean isBindJpush;
    /**
     * Static, so the alias request sequence keeps counting across fragment instances; it goes up
     * by one on each JPush alias call in initData.
     */
    private static int sequence = 1;//jpush alias
    private View mBaseView;
    private ExpandLayout expand;
    /**
     * Holds the description chosen for each dynamic parameter on the last car-info load, in menu
     * order; it is rebuilt in full on each load.
     */
    private List<UserInfoBean.Description> status;
    private CarInfoBean carInfo;
    private UserInfoBean userInfoBean;
    /**
     * Scratch index for the banner auto-scroll; it is read back from the pager on each tick, so
     * manual swipes are taken into account.
     */
    private int mCurrentItem;
    private OnTitleListener onTitleListener;
    private LinearLayoutCompat llStatusRoot;
    private SwitchCompat switch_check;
    private ProgressBar prElectricity;
    private AppCompatTextView tvElectricity;
    private ViewPager2 viewPager1, viewPager2, viewPagerBanner;
    private View vCardBg;
    private MyViewPagerIndicator indicatorView1, indicatorView, indicatorBanner;
    private MotoActionAdapter adapter;
    private BannerAdapter bannerAdapter;
    private MotoImgAdapter motoImgAdapter;
    private AppCompatImageView imCharging;
    private AppCompatTextView tvChargeTip;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayoutCompat llMotoPos, llDrivingRecords, llWarn;
    private AppCompatTextView tvMotoPos;
    private AppCompatTextView tvTodayRecord;
    private AppCompatTextView tvTodayMileage;
    private AppCompatTextView tvMsgNum;
    private AppCompatTextView tvSpeed;
    private HomeInfoBean homeInfoBean;
    private MotoInfoAdapter motoInfoAdapter;
    private RecyclerView mRecyclerview;
    private AppCompatImageView imBle;
    private AppCompatImageView imBle1;
    /**
     * Created in conWebSocket with the background handler; onResume replaces it whenever it is
     * null or not CONNECTED.
     */
    private WebSocketMotoClient wsClient;
    /**
     * Car position already converted from GPS to map coordinates; it stays null until home info
     * returns a positive lat and lng, and the fence screen gets coordinates only once it is set.
     */
    private LatLng desLatLng;
    private MapView mapView;
    private MotoDisLayout mtDis;
    private ObjectAnimator rotation;
    /**
     * The message ids VALIDATE and RELEASE share one handler; VALIDATE re-posts itself, while
     * RELEASE quits the looper.
     */
    private static final int VALIDATE = 1;
    private static final int RELEASE = 11;
    /**
     * Bound to a HandlerThread looper, so handleMessage and posted runnables run off the main
     * thread; it is null until initView runs, and runInHandlerThread checks for that.
     */
    private Handler handler;
    /**
     * A_Value and n_Value are the two constants of the distance formula in getDistance: the
     * reference RSSI magnitude and the decay exponent.
     */
    private static final double A_Value = 54;//Rssi参考值
    private static final double n_Value = 4;//环境衰减因子
    private VerifyPwdDialog verifyPwdDialog;
    /**
     * Counts RSSI readings since the last "55AA" reply so the first two can be dropped; it is
     * volatile because the BLE callbacks that reset and increment it may run on different threads.
     */
    private volatile int getRssiNum;
    /**
     * Pre-Android 12 permission set; initView, onResume and the Bluetooth icon click pick this
     * array or the Android 12+ one by SDK level before calling scanBle.
     */
    protected static String[] LOCATION_PERMISSIONS_REQUEST1 = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH};
    // android12及之上
    protected static String[] LOCATION_PERMISSIONS_REQUEST = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE};

    /**
     * The unread badge view comes from outside this fragment; initData updates it only when it has
     * been set.
     */
    public void setTvMsgNum(AppCompatTextView tvMsgNum) {
        this.tvMsgNum = tvMsgNum;
    }

    public ExpandLayout getExpand() {
        return expand;
    }

    /**
     * Returns null until the first getCarInfo call in initData succeeds.
     */
    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    /**
     * EventBus delivers on the main thread, so the view updates below are direct; the three
     * message strings are checked separately, not as else-if.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConMessageEvent(EventMsg msg) {
        // Switching car drops the current BLE link first, so the next scan can match the new vin.
        if (msg.getMsg().equals("change_car")) {
            BleConnectUtil.getInstance(getActivity()).disConnect();
            onBleDisconetUi();
        }
        if (msg.getMsg().equals("state_disconnected")) {
            onBleDisconetUi();
        }
        // On connect, the scan spinner stops, the icon shows connected, and the VALIDATE loop is
        // armed only when a device is really held.
        if (msg.getMsg().equals("bleConnectionFinish")) {
            LogUtils.d("MainActivity", "蓝牙连接成功");
            bleConAmin(imBle1, false);
            imBle.setBackground(getActivity().getDrawable(R.drawable.ic_ble_con));
            if (BleConnectUtil.getInstance(getActivity()).getConnDevice() != null) {
                // Removing pending VALIDATE messages first keeps a second connect event from
                // starting a second, parallel send loop.
                handler.removeMessages(VALIDATE);
                runInHandlerThread(VALIDATE, 200);
            }
        }
    }

    /**
     * Shared by the disconnect event, the BLE callback and the Bluetooth turning-off broadcast;
     * callers must be on the main thread because it touches views.
     */
    private void onBleDisconetUi() {
        bleConAmin(imBle1, false);
        imBle.setBackground(requireContext().getDrawable(R.drawable.ic_ble_discontect));
        mtDis.changeConStatusUi(View.VISIBLE);
        // Clearing the command flags lets a fresh connection send "02" or "03" again instead of
        // staying blocked by flags from the old link.
        cmdFlagMap.clear();
    }

    //距离=10^((abs(RSSI) - A)/(10*n))
    public static double getDistance(int rssi) {
        // Uses the log-distance model distance = 10^((|rssi| - A) / (10n)); for rssi -70: (70 -
        // 54) / 40 = 0.4, so 10^0.4 ≈ 2.51, and rssi -54 gives exactly 1.0.
        double difference = Math.abs(rssi) - A_Value;
        double exponent = difference / (10 * n_Value);
        return Math.pow(10, exponent);
    }

    @Override
    protected VehicleControlPresenter createPresent() {
        return new VehicleControlPresenter();
    }

    /**
     * The whole view tree and all listeners are built in initView before the root view is
     * returned, so later lifecycle calls can assume the fields are set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.activity_vehicle_control, container, false);
        initView(savedInstanceState);
        return mBaseView;
    }

    /**
     * Order matters here: the map privacy flags are set before any map use, the handler exists
     * before any BLE event can post to it, and the map view gets onCreate before its map is
     * configured.
     */
    private void initView(Bundle savedInstanceState) {
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        // Android 12 and later need the nearby-device permissions, while older versions need
        // location plus BLUETOOTH; both branches show the same dialog flow with a different array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.isGranted(LOCATION_PERMISSIONS_REQUEST)) {
                scanBle();
            } else {
                // Once the user declines, whether by the cancel button or by denying the system
                // request, the "refuse_permissions" flag stops this prompt on later starts; only a
                // tap on the Bluetooth icon asks again.
                if (!SPUtils.getInstance().getBoolean("refuse_permissions")) {
                    new CommonDialog(getActivity()).builder().setCancelable(true).setCancelOutside(true).
                            setTitle("您需要打开附近设备权限才能使用蓝牙功能,\n通过蓝牙您可以快速解锁车辆").setDialogWidth(0.85f)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.permission(LOCATION_PERMISSIONS_REQUEST).callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            scanBle();
                                        }

                                        @Override
                                        public void onDenied() {
                                            SPUtils.getInstance().put("refuse_permissions", true);
                                        }
                                    }).request();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SPUtils.getInstance().put("refuse_permissions", true);
                        }
                    }).show();
                }
            }
        } else {
            if (PermissionUtils.isGranted(LOCATION_PERMISSIONS_REQUEST1)) {
                scanBle();
            } else {
                if (!SPUtils.getInstance().getBoolean("refuse_permissions")) {
                    new CommonDialog(getActivity()).builder().setCancelable(true).setCancelOutside(true).
                            setTitle("您需要打开位置权限才能使用蓝牙功能,\n通过蓝牙您可以快速解锁车辆").setDialogWidth(0.85f)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.permission(LOCATION_PERMISSIONS_REQUEST1).callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            scanBle();
                                        }

                                        @Override
                                        public void onDenied() {
                                            SPUtils.getInstance().put("refuse_permissions", true);
                                        }
                                    }).request();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SPUtils.getInstance().put("refuse_permissions", true);
                        }
                    }).show();
                }
            }
        }

        // The thread is started before its looper is taken; the RELEASE message in onDestroy is
        // the only thing that stops it.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        //后台线程处理
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Sends "AA55" every 500 ms until onRecive sees "55AA" and removes the pending
                    // message, so the loop runs as long as there is no reply.
                    case VALIDATE:
                        mPresenter.sendDataByBle(getActivity(), "AA55");
                        runInHandlerThread(VALIDATE, 500);
                        break;
                    // Quitting the looper ends the HandlerThread; any message still queued behind
                    // it is dropped.
                    case RELEASE:
                        this.getLooper().quit();
                        break;
                }
            }
        };
        tvSpeed = mBaseView.findViewById(R.id.tvSpeed);
        mtDis = mBaseView.findViewById(R.id.mtDis);
        mapView = mBaseView.findViewById(R.id.map);
        // The map view needs the saved state passed into onCreate here, with onResume, onPause,
        // onSaveInstanceState and onDestroy forwarded from the matching fragment callbacks below.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setScaleControlsEnabled(false);
        // Zoom buttons, scale bar and panning are all turned off, so the map acts as a fixed
        // preview of the car position.
        mapView.getMap().getUiSettings().setScrollGesturesEnabled(false);

        expand = mBaseView.findViewById(R.id.expandStatus);
        llStatusRoot = mBaseView.findViewById(R.id.llStatusRoot);
        switch_check = mBaseView.findViewById(R.id.switch_check);
        prElectricity = mBaseView.findViewById(R.id.prElectricity);
        tvElectricity = mBaseView.findViewById(R.id.tvElectricity);
        indicatorView1 = mBaseView.findViewById(R.id.indicator_view1);
        viewPager1 = mBaseView.findViewById(R.id.viewPager1);
        motoImgAdapter = new MotoImgAdapter();
        viewPager1.setAdapter(motoImgAdapter);
        indicatorView1.setViewPager(viewPager1, false);

        vCardBg = mBaseView.findViewById(R.id.vCardBg);
        indicatorView = mBaseView.findViewById(R.id.indicator_view);
        viewPager2 = mBaseView.findViewById(R.id.viewPager2);
        adapter = new MotoActionAdapter();
        viewPager2.setAdapter(adapter);
        indicatorView.setViewPager(viewPager2, 1);

        indicatorBanner = mBaseView.findViewById(R.id.indicatorBanner);
        viewPagerBanner = mBaseView.findViewById(R.id.viewPagerBanner);
        bannerAdapter = new BannerAdapter();
        viewPagerBanner.setAdapter(bannerAdapter);
        indicatorBanner.setViewPager(viewPagerBanner, true);

        imCharging = mBaseView.findViewById(R.id.imCharging);
        tvChargeTip = mBaseView.findViewById(R.id.tvChargeTip);

        mRefreshLayout = mBaseView.findViewById(R.id.refreshLayout);
        llMotoPos = mBaseView.findViewById(R.id.llMotoPos);
        tvMotoPos = mBaseView.findViewById(R.id.tvMotoPos);
        tvTodayRecord = mBaseView.findViewById(R.id.tvTodayRecord);
        tvTodayMileage = mBaseView.findViewById(R.id.tvTodayMileage);
        imBle = mBaseView.findViewById(R.id.imBle);
        imBle1 = mBaseView.findViewById(R.id.imBle1);
        // If the BLE helper is already scanning, for example after the view is rebuilt, the
        // spinner is restored to match.
        if (BleConnectUtil.getInstance(getActivity()).getScan()) {
            bleConAmin(imBle1, true);
        }
        llDrivingRecords = mBaseView.findViewById(R.id.llDrivingRecords);
        llWarn = mBaseView.findViewById(R.id.llWarn);
        mRecyclerview = mBaseView.findViewById(R.id.bgView);

        motoInfoAdapter = new MotoInfoAdapter();
        // Basic parameters are laid out two per row.
        RecyclerViewUtils.setGridLayoutManager(getActivity(), mRecyclerview, 2);
        mRecyclerview.setAdapter(motoInfoAdapter);
        initBleStatus();
        //初始化事件
        initEvent();
        //初始化逆向地理编码
        mPresenter.initSearch(getActivity(), new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only code 1000 with a full address chain updates the position text; other codes
                // and null parts leave the text as it was.
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                        String address = result.getRegeocodeAddress().getFormatAddress();
                        tvMotoPos.setText(address);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }

    /**
     * Builds a message with only its what field set, so the handler tells messages apart by id
     * alone; it does nothing before initView has created the handler.
     */
    private void runInHandlerThread(int msgId, long delay) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = msgId;
            handler.sendMessageDelayed(message, delay);
        }
    }

    //蓝牙连接动画
    private void bleConAmin(View v, boolean start) {
        // Each start builds a new infinite 800 ms linear spin and replaces the stored animator;
        // stop cancels only the latest one, and when none was ever made it leaves the view as it
        // is.
        if (start) {
            float start1 = 0, end = 360;
            rotation = ObjectAnimator.ofFloat(v, "rotation", start1, end).setDuration(800);
            rotation.setInterpolator(new LinearInterpolator());// 匀速
            rotation.setRepeatCount(ObjectAnimator.INFINITE);
            rotation.start();
            v.setVisibility(View.VISIBLE);
        } else {
            if (rotation != null) {
                rotation.cancel();
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Registered on the Application context, so it must be unregistered there too, which onDestroy
     * does.
     */
    private void initBleStatus() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().getApplication().registerReceiver(stateChangeReceiver, filter);
    }

    /**
     * Synchronized because it is called from the main thread and from a delayed runnable; the
     * lambda is passed to the helper and is called once for each device found.
     */
    private synchronized void scanBle() {
        if (imBle1 != null) {
            bleConAmin(imBle1, true);
        }
        BleConnectUtil.getInstance(getActivity()).bluetoothIsAble((device, rssi) -> {
            if (device == null) {
                return;
            }
            LogUtils.d(VehicleControlFragment.TAG, device.getName());
            addDev(device, rssi);
        });
    }


    //扫描判读此用户绑定的设备
    ReentrantLock lock = new ReentrantLock();

    /**
     * The shared lock keeps result callbacks from connecting at the same time; the unlock in
     * finally runs even when a step throws.
     */
    private void addDev(BluetoothDevice device, int rssi) {
        try {
            lock.lock();
            String vin = SPUtils.getInstance().getString("vin");
            // A device matches when its advertised name contains the stored vin; with no vin
            // stored, nothing matches. A device with no name throws here, is caught below, and is
            // skipped.
            if (!TextUtils.isEmpty(vin) && device.getName().contains(vin)) {
                if (BleConnectUtil.getInstance(getActivity()).getScan()) {
                    BleConnectUtil.getInstance(getActivity()).stopScan();
                }
                // Scanning is stopped before connecting; the callback is attached after
                // connectBle, so the link events for this device reach blecallback.
                BleConnectUtil.getInstance(getActivity()).connectBle(device);
                BleConnectUtil.getInstance(getActivity()).setCallback(blecallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    //蓝牙回调观察者
    private final Map<String, Boolean> cmdFlagMap = new ConcurrentHashMap<>();
    /**
     * Receives RSSI readings, disconnects and raw replies from the BLE helper; view work is moved
     * to the main thread with runOnUiThread, while flag updates happen on the calling thread.
     */
    private BleConnectionCallBack blecallback = new BleConnectionCallBack() {
        //rssi
        @Override
        public void onRssi(int rssi) {
            // The distance is worked out before the warm-up check, but it is used only from the
            // third reading after each "55AA" reply, since getRssiNum starts at 0 and the first
            // two calls just count.
            double distance = getDistance(rssi);
            if (getRssiNum < 2) {
                getRssiNum++;
                return;
            }
            BackgroundTasks.getInstance().runOnUiThread(() -> {
                // Any usable reading hides the disconnected overlay.
                if (mtDis.getVisibility() != View.GONE) {
                    mtDis.changeConStatusUi(View.GONE);
                }
                // Bands are strict ranges: under 2 is nearest, (2,4) and (4,6) are the middle
                // bands, and anything else, including exactly 2, 4 or 6, takes the last branch.
                // For example, 2.51 shows position 5.
                if (distance < 2) {
                    mtDis.updatePos(3);
                    //判断是否处于id验证状态，如果不是发起解锁操作
                    Boolean isValidate = cmdFlagMap.get("02");
                    // After a "0201" reply has stored true, no more "02" commands are sent until
                    // the flags are cleared or set to false again.
                    if (isValidate != null && isValidate) {
                        return;
                    }
                    //自动解锁判断
                    if (SPUtils.getInstance().getBoolean("ble_set", true)) {
                        // Automatic unlock is on unless the "ble_set" preference is false; the
                        // false written next keeps the key present without blocking the next
                        // reading from sending again.
                        mPresenter.sendDataByBle(getActivity(), "02");
                        cmdFlagMap.put("02", false);
                    }
                } else if (distance > 2 && distance < 4) {
                    mtDis.updatePos(5);
                } else if (distance > 4 && distance < 6) {
                    // In this band the "03" command is sent on each reading, provided the
                    // "auto_close" preference is on, until a "0301" reply stores true.
                    mtDis.updatePos(7);
                    //判断是否处于释放id状态，如果不是发起释放id操作
                    Boolean release = cmdFlagMap.get("03");
                    if (release != null && release) {
                        return;
                    }
                    if (SPUtils.getInstance().getBoolean("auto_close", true)) {
                        mPresenter.sendDataByBle(getActivity(), "03");
                    }
                } else {
                    // Farther than 6, or exactly on a band edge, only the marker moves; no command
                    // is sent.
                    mtDis.updatePos(9);
                }
            });
        }

        //监听蓝牙状态
        @Override
        public void onDisconnect() {
            // The BLE helper may call this off the main thread, so the UI reset is posted to it.
            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBleDisconetUi();
                }
            });
        }

        @Override
        public void onRecive(String s) {
            // Reply strings are compared exactly and the checks are not exclusive; each one runs
            // independently.
            Log.i(TAG, "onRecive---" + s);
            // "55AA" ends the VALIDATE loop, starts RSSI reads every 1000 ms and restarts the
            // two-reading warm-up.
            if (s.equals("55AA")) {
                handler.removeMessages(VALIDATE);
                BleConnectUtil.getInstance(getActivity()).getRssi(1000);
                getRssiNum = 0;
            }
            if (s.equals("0201")) {
                // A "0201" reply clears every flag before setting "02" to true, so a confirmed
                // "02" also allows "03" again; "0301" does the same the other way round.
                cmdFlagMap.clear();
                cmdFlagMap.put("02", true);
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUnLockOk();
                    }
                });
            }
            // "0202" sets the flag back to false, so the next reading under distance 2 tries "02"
            // again.
            if (s.equals("0202")) {
                cmdFlagMap.put("02", false);
            }
            if (s.equals("0301")) {
                cmdFlagMap.clear();
                cmdFlagMap.put("03", true);
            }
            if (s.equals("0302")) {
                cmdFlagMap.put("03", false);
            }
        }

        @Override
        public void onSuccessSend() {
            Log.e(TAG, "onSuccessSend: ");
        }
    };

    //蓝牙状态广播接收者
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_STATE_CHANGED is registered, so the outer switch has a single case; an
            // intent with a null action would throw when switched on.
            Log.d("蓝牙", intent.getAction() + "");
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing EXTRA_STATE reads as 0, which matches none of the cases below.
                    int blueToothStatus = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    Log.d("蓝牙", "蓝牙" + blueToothStatus);
                    switch (blueToothStatus) {
                        case BluetoothAdapter.STATE_OFF:
                            Log.d("STATE_OFF", "蓝牙");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            Log.d("STATE_ON", "蓝牙");
                            break;
                        // The adapter is not ready yet while turning on, so the scan is retried
                        // 1.5 s later.
                        case BluetoothAdapter.STATE_TURNING_ON:
                            //正在打开蓝牙，延时后重新扫描
                            BackgroundTasks.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scanBle();
                                }
                            }, 1500L);
                            break;
                        // The helper's scan flag is cleared directly so that the later checks in
                        // onResume and the icon click allow a new scan once Bluetooth is back.
                        case BluetoothAdapter.STATE_TURNING_OFF://关闭蓝牙中的状态，把状态都修改
                            Log.d("STATE_TURNING_OFF", "蓝牙");
                            if (BleConnectUtil.getInstance(getActivity()).getScan()) {
                                BleConnectUtil.getInstance(getActivity()).isScan = false;
                            }
                            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onBleDisconetUi();
                                }
                            });
                            break;
                    }
            }
        }
    };

    /**
     * The three show helpers each build a new dialog on each call; the unlock-success one is
     * posted from the BLE reply handler, and the two failure ones are shown from verifyPwd's lock
     * and unlock error paths.
     */
    private void showUnLockOk() {
        UnlockMotoDialog msgDialog = new UnlockMotoDialog(getActivity());
        msgDialog.builder();
        msgDialog.show();
    }

    private void showUnLockFailTip() {
        UnlockFailTipDialog msgDialog = new UnlockFailTipDialog(getActivity());
        msgDialog.builder();
        msgDialog.show();
    }

    private void showLockFailTip() {
        LockFailTipDialog msgDialog = new LockFailTipDialog(getActivity());
        msgDialog.builder();
        msgDialog.show();
    }

    /**
     * Every load starts with a token refresh; car info, home info and banner requests go out only
     * after it succeeds, so a failed refresh ends the pull-to-refresh and changes no data.
     */
    private void initData() {
        mPresenter.refreshToken(SPUtils.getInstance().getString("refreshToken"), new IUIKitCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                userInfoBean = data;
                //充电方式
                if (TextUtils.equals(userInfoBean.getEnergyType(), "1")) {
                    // Energy type "1" picks the battery icon and "2" the tank icon; any other
                    // value keeps the current icon.
                    imCharging.setBackground(getResources().getDrawable(R.drawable.ic_charging));
                } else if (TextUtils.equals(userInfoBean.getEnergyType(), "2")) {
                    imCharging.setBackground(getResources().getDrawable(R.drawable.ic_tank));
                }
                // Other screens receive the energy type through EventBus.
                EventBus.getDefault().post(new EnergyTypeEvent(userInfoBean.getEnergyType()));

                SPUtils.getInstance().put("phone", userInfoBean.getPhone());
                SPUtils.getInstance().put("userId", userInfoBean.getUserId());

                // The alias is set once per fragment instance: the flag is set inside the delayed
                // runnable, so refreshes in the 800 ms before it runs can queue more calls.
                if (!isBindJpush) {
                    BackgroundTasks.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JPushInterface.setAlias(getActivity(), sequence++, data.getPhone());
                            isBindJpush = true;
                        }
                    }, 800L);

                }

                // Splits the controls into pages of four and puts a "more" entry after the last
                // real item. For example, 6 controls give [0-3] and [4, 5, more]; 4 give [0-3] and
                // [more]; 3 give [0, 1, 2, more].
                List<List<UserInfoBean.Basic_control>> action = new ArrayList<>();
                List<UserInfoBean.Basic_control> basicControl = userInfoBean.getMenu().getBasicControl();
                if (basicControl != null) {
                    vCardBg.setVisibility(View.VISIBLE);
                    if (basicControl.size() > 0) {
                        // size/4 + 1 pages are made, so the final page always has the remainder
                        // n%4 plus the more entry, and that entry appears exactly once.
                        for (int i = 0; i < basicControl.size() / 4 + 1; i++) {
                            List<UserInfoBean.Basic_control> child = new ArrayList<>();
                            for (int j = 0; j < 4; j++) {
                                if (basicControl.size() > i * 4 + j) {
                                    child.add(basicControl.get(i * 4 + j));
                                } else {
                                    UserInfoBean.Basic_control basic_control = new UserInfoBean.Basic_control();
                                    basic_control.setMenuName("更多功能");
                                    basic_control.setMenuNumber("more");
                                    child.add(basic_control);
                                    break;
                                }
                            }
                            action.add(child);
                        }
                        // The indicator count is set from the page count before the adapter gets
                        // the pages, so the two stay in step.
                        indicatorView.setNum(action.size());
                        adapter.setList(action);
                    } else {
                        vCardBg.setVisibility(View.GONE);
                    }
                }
                if (tvMsgNum != null) {
                    // The unread count arrives as a string and is parsed; a non-numeric value
                    // throws inside this callback.
                    if (Integer.valueOf(userInfoBean.getUnreadMessages()) == 0) {
                        tvMsgNum.setVisibility(View.INVISIBLE);
                    } else {
                        tvMsgNum.setVisibility(View.VISIBLE);
                        tvMsgNum.setText(userInfoBean.getUnreadMessages() + "");
                    }
                }
                // An audit in progress opens the appeal screen on top of this one.
                if (data.getIsThereAnAudit() == 1) {
                    MotoCore.startActivity("InAppealActivity", new Bundle());
                }
                if (userInfoBean.getMenu().getBasicParameters() != null) {
                    motoInfoAdapter.setList(userInfoBean.getMenu().getBasicParameters());
                }
                // The vin and both tokens are stored before the follow-up calls, which read the
                // vin and token from preferences, including chargeTime and the web socket URL.
                SPUtils.getInstance().put("vin", data.getVin());
                SPUtils.getInstance().put("Token", data.getAccessToken());
                SPUtils.getInstance().put("refreshToken", data.getRefreshToken());
                // Car info and home info are requested at the same time; their callbacks may
                // arrive in either order, and both use userInfoBean, which is already set.
                mPresenter.getCarInfo(data.getVin(), new IUIKitCallback<CarInfoBean>() {
                    @Override
                    public void onSuccess(CarInfoBean bean) {
                        carInfo = bean;
                        SPUtils.getInstance().put("controlPasswordStatus", carInfo.getControlPasswordStatus());
                        SPUtils.getInstance().put("carName", bean.getModelNumber());
                        if (TextUtils.isEmpty(bean.getCarNum())) {
                            // The title shows the plate when there is one and the model number
                            // otherwise; onTitleListener must be set by the host before data
                            // loads.
                            onTitleListener.OnTitleListener(bean.getModelNumber());

                        } else {
                            onTitleListener.OnTitleListener(bean.getCarNum());
                        }
                        SPUtils.getInstance().put("carNamenUM", bean.getCarName() + " " + bean.getModelNumber());
                        // State values here are strings, unlike the web socket path, where the
                        // same keys come back as Integers.
                        Map state = bean.getState();
                        //T-Box离线
                        if (Integer.valueOf((String) state.get("isTBoxOffline")) == 1) {
                            llWarn.setVisibility(View.VISIBLE);
                        } else {
                            llWarn.setVisibility(View.GONE);
                        }
                        //充电状态
                        if (Integer.valueOf((String) state.get("isCharging")) == 1) {
                            // Charging time is fetched only when charging is reported; otherwise
                            // the tip text keeps its last value.
                            chargeTime();
                        }

                        //摩托车车图
                        SPUtils.getInstance().put("ModelImage", bean.getModelImage());
                        // The image the server marks as current is chosen by exact equality; if
                        // several match, the last match wins.
                        indicatorView1.setNum(bean.getModelImageList().size());
                        motoImgAdapter.setList(bean.getModelImageList());
                        for (int i = 0; i < bean.getModelImageList().size(); i++) {
                            if (bean.getModelImageList().get(i).equals(bean.getModelImage())) {
                                viewPager1.setCurrentItem(i);
                            }
                        }
                        // Each dynamic parameter's JSON description array is indexed by the state
                        // value. For example, state "1" picks descriptions[1]; a value outside the
                        // array throws.
                        if (userInfoBean != null) {
                            List<UserInfoBean.Basic_dynamic_info> basicDynamicInfo = userInfoBean.getMenu().getBasicDynamicInfo();
                            status = new ArrayList<>();
                            for (int i = 0; i < basicDynamicInfo.size(); i++) {
                                UserInfoBean.Basic_dynamic_info info = basicDynamicInfo.get(i);
                                String paramName = info.getParamName();
                                UserInfoBean.Description[] description = GsonUtils.fromJson(info.getParamItemDescription(), UserInfoBean.Description[].class);
                                List<UserInfoBean.Description> descriptions = Arrays.asList(description);
                                if (paramName.equals("powerOn")) {
                                    // The power state is also stored as a boolean preference: "0"
                                    // is off, and any other number is on.
                                    if (Integer.valueOf((String) state.get(paramName)) == 0) {
                                        SPUtils.getInstance().put("powerStatus", false);
                                    } else {
                                        SPUtils.getInstance().put("powerStatus", true);
                                    }
                                }
                                status.add(descriptions.get(Integer.valueOf((String) state.get(paramName))));
                            }
                            upStatusUi(status);
                        }
                        // The pull-to-refresh is ended here, and in each error path, only if it is
                        // running, since initData also runs from onResume without a refresh.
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

                // Home info gives position, today's ride counts, range and charge level; its parse
                // steps assume numeric strings.
                mPresenter.getHomeInfo(data.getVin(), new IUIKitCallback<HomeInfoBean>() {
                    @Override
                    public void onSuccess(HomeInfoBean bean) {
                        homeInfoBean = bean;
                        if (homeInfoBean.getLat() != null) {
                            // Only a strictly positive lat and lng are treated as a real fix; 0 or
                            // negative values skip the map update but don't reset the position
                            // text.
                            if (Double.valueOf(homeInfoBean.getLat()) > 0 && Double.valueOf(homeInfoBean.getLng()) > 0) {
                                //GPS坐标转高德坐标
                                LatLng sourceLatLng = new LatLng(Double.valueOf(homeInfoBean.getLat()), Double.valueOf(homeInfoBean.getLng()));
                                CoordinateConverter converter = new CoordinateConverter(getActivity());
                                // Raw GPS coordinates are converted to the map's own coordinate
                                // system before the marker is placed, or the pin would be offset.
                                converter.from(CoordinateConverter.CoordType.GPS);
                                converter.coord(sourceLatLng);
                                desLatLng = converter.convert();
                                //逆地理编码
                                mPresenter.getAddress(new LatLonPoint(desLatLng.latitude, desLatLng.longitude));
                                // The reverse geocode result arrives later in the listener set in
                                // initView, which fills the position text.
                                updatePos(mapView, desLatLng);
                            }
                        } else {
                            // Only a null lat shows the no-position text.
                            tvMotoPos.setText("无法获取到位置信息");
                        }

                        tvTodayRecord.setText("今日记录 " + CheckUtils.checkFields(bean.getRideTodayCount()) + " 条");
                        tvTodayMileage.setText("今日行驶里程 " + CheckUtils.checkFields(bean.getRideTodayMileage()) + " km");
                        tvSpeed.setText(CheckUtils.checkFields(bean.getRange()) + "");


                        // Energy type "1" shows battery state of charge, and every other type
                        // shows fuel level; both treat values under 20 as low. For example, "15"
                        // uses the low drawable and "20" the normal one.
                        if (TextUtils.equals(userInfoBean.getEnergyType(), "1")) {
                            prElectricity.setProgress(Integer.valueOf(bean.getSoc()));
                            tvElectricity.setText(CheckUtils.checkFields(bean.getSoc()) + "%");
                            //低于20%,电量显示图标变成红色
                            if (Integer.valueOf(bean.getSoc()) < 20) {
                                prElectricity.setProgressDrawable(getActivity().getDrawable(R.drawable.shape_progressbar_electricity_low));
                            } else {
                                prElectricity.setProgressDrawable(getActivity().getDrawable(R.drawable.shape_progressbar_electricity));
                            }
                        } else {
                            tvElectricity.setText(CheckUtils.checkFields(bean.getOilQuantity()) + "%");
                            prElectricity.setProgress(Integer.valueOf(bean.getOilQuantity()));
                            //低于20%,电量显示图标变成红色
                            if (Integer.valueOf(bean.getOilQuantity()) < 20) {
                                prElectricity.setProgressDrawable(getActivity().getDrawable(R.drawable.shape_progressbar_electricity_low));
                            } else {
                                prElectricity.setProgressDrawable(getActivity().getDrawable(R.drawable.shape_progressbar_electricity));
                            }
                        }
                        updateMotoInfoUi();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });

                // The banner list replaces the old one; the auto-scroll is stopped first so a
                // refresh doesn't stack a second loop.
                mPresenter.getBannerInfo(new IUIKitCallback<List<BannerInfoBean>>() {
                    @Override
                    public void onSuccess(List<BannerInfoBean> data) {
                        pause();
                        indicatorBanner.setNum(data.size());
                        bannerAdapter.setList(data);
                        viewPagerBanner.postDelayed(mLoopRunnable, 3000);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });

    }

    /**
     * Reads the vin from preferences rather than from a parameter; on failure the tip text stays
     * as it was.
     */
    private void chargeTime() {
        mPresenter.chargeTime(SPUtils.getInstance().getString("vin"), new IUIKitCallback<ChargeInfo>() {
            @Override
            public void onSuccess(ChargeInfo data) {
                tvChargeTip.setText(data.getRemainingChargeTime());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * A new client is built on each call and connects on the background handler, so the socket
     * work stays off the main thread; the URL ends with the stored vin.
     */
    private void conWebSocket() {
        wsClient = new WebSocketMotoClient(handler, this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("WS_URL", "wss://moto-service.example");
                wsClient.connect("wss://moto-service.example/tsp-operate/textHandler/" + SPUtils.getInstance().getString("vin"), "");
            }
        });
    }

    /**
     * Fills in the shown value of four known parameter names from home info; other parameters keep
     * the default value from the menu. An empty list hides the grid.
     */
    private void updateMotoInfoUi() {
        List<UserInfoBean.BasicParameters> basicParameters = userInfoBean.getMenu().getBasicParameters();
        if (basicParameters.size() > 0) {
            mRecyclerview.setVisibility(View.VISIBLE);
            for (int i = 0; i < basicParameters.size(); i++) {
                UserInfoBean.BasicParameters parameters = basicParameters.get(i);
                String type = parameters.getParamName();
                switch (type) {
                    case "waterTankTemp":
                        parameters.setDefaultValue(CheckUtils.checkDoubleFields(homeInfoBean.getWaterTankTemp()));
                        break;
                    case "smallBatteryV":
                        parameters.setDefaultValue(CheckUtils.checkDoubleFields(homeInfoBean.getSmallBatteryV()));
                        break;
                    case "frontWheelTp":
                        parameters.setDefaultValue(CheckUtils.checkDoubleFields(homeInfoBean.getFrontWheelTp()));
                        break;
                    case "rearWheelTp":
                        parameters.setDefaultValue(CheckUtils.checkDoubleFields(homeInfoBean.getRearWheelTp()));
                        break;
                }
            }
            motoInfoAdapter.setList(basicParameters);
        } else {
            mRecyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Advances the banner every 3 s and jumps back to the first page without animation at the end.
     * For example, with 3 items, from index 2 it goes to 3, equals the count, and resets to 0.
     */
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            mCurrentItem = viewPagerBanner.getCurrentItem();
            mCurrentItem++;
            if (mCurrentItem == bannerAdapter.getItemCount()) {
                mCurrentItem = 0;
                viewPagerBanner.setCurrentItem(mCurrentItem, false);
                viewPagerBanner.postDelayed(this, 3000);
            } else {
                viewPagerBanner.setCurrentItem(mCurrentItem);
                viewPagerBanner.postDelayed(this, 3000);
            }
        }
    };

    /**
     * Removes any pending tick of the banner loop; getBannerInfo calls this before posting a new
     * one.
     */
    public void pause() {
        viewPagerBanner.removeCallbacks(mLoopRunnable);
    }

    /**
     * Clears all map overlays, then animates the camera over 500 ms to zoom 16, tilt 30 and
     * bearing 0 at the car, and drops one centered marker.
     */
    private void updatePos(MapView mv, LatLng latLng) {
        //先清空地图点
        mv.getMap().clear();
        //改变镜头位置
        mv.getMap().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                        (latLng, 16, 30, 0)),
                500, null);
        MarkerOptions markerOptions = new MarkerOptions();
        //修改图钉
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_1));
        markerOptions.position(latLng);
        markerOptions.title("车辆导航");
        // The info window is pushed 90 px down from its default place above the marker.
        markerOptions.setInfoWindowOffset(0, 90);
        Marker marker = mv.getMap().addMarker(markerOptions);
        // The click listener takes the coordinates of this call, so tapping the window gives
        // walking directions to the latest position.
        mv.getMap().setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                showMapDialog(latLng.latitude + "", latLng.longitude + "");
            }
        });
        // 显示信息窗口
        marker.showInfoWindow();
    }

    //步行导航
    private void showMapDialog(String lat, String lng) {
        //弹窗选择地图
        MapSelectionDialog mapSelectionDialog = new MapSelectionDialog(new MapSelectionDialog.OnMapSelect() {
            @Override
            public void setOnMapSelect(int type) {
                // Each choice first checks that the target navigation app's package is installed,
                // then opens its URI scheme with walking mode and the car as the destination;
                // otherwise it shows a not-installed toast.
                if (type == 0) {
                    if (queryPackageInstall(getContext(), "com.baidu.BaiduMap")) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=" + lat + "," + lng + "&mode=walking&sy=3&index=0&target=1"));
                        startActivity(intent);
                    } else {
                        ToastUtils.show("未安装百度地图");
                    }
                }
                if (type == 1) {
                    if (queryPackageInstall(getContext(), "com.autonavi.minimap")) {
                        Intent intent = new Intent();
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("amapuri://openFeature?featureName=OnFootNavi&sourceApplication=摩界&lat=" + lat + "&lon=" + lng));
                        startActivity(intent);
                    } else {
                        ToastUtils.show("未安装高德地图");
                    }
                }
                if (type == 2) {
                    if (queryPackageInstall(getContext(), "com.tencent.map")) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("qqmap://map/routeplan" +
                                "?type=walk&from=我的位置&fromcoord=0,0" +
                                "&tocoord=" + lat + "," + lng + "&policy=1&referer=myapp"));
                        startActivity(intent);
                    } else {
                        ToastUtils.show("未安装腾讯地图");
                    }
                }
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        mapSelectionDialog.show(getChildFragmentManager(), "MapSelectionDialog");
    }

    /**
     * @param context     上下文
     * @param packageName 应用程序包名
     * @return 手机上没有安装某个应用程序返回 false, 已安装返回 true
     */
    private boolean queryPackageInstall(Context context, String packageName) {
        // Installation is checked by asking the PackageManager for the package info: any
        // exception, such as NameNotFoundException, counts as not installed.
        if (packageName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            // Android 9 and later use the signing-certificates flag, and older versions the
            // signatures flag; the data returned isn't read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = context.getPackageManager().getPackageInfo(
                        packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(
                        packageName, PackageManager.GET_SIGNATURES);
            }
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Each resume reconnects the socket if needed, reloads all data and may start a BLE scan.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A new client is made when none exists or the old one is in any state other than
        // CONNECTED.
        if (wsClient == null) {
            conWebSocket();
        } else if (wsClient.getState() != WebSocketMotoClient.WebSocketConnectionState.CONNECTED) {
            conWebSocket();
        }
        // initData runs on every resume, so coming back to the screen refreshes the token and all
        // data.
        initData();
        mapView.onResume();
        //确保蓝牙工具已初始化
        BleConnectUtil.getInstance(getActivity());
        // When the helper has an adapter and applyBle is set, a disabled adapter ends onResume
        // here; the broadcast receiver starts the scan later, when Bluetooth turns on.
        if (BleConnectUtil.mBluetoothAdapter != null && BleConnectUtil.getInstance(getActivity()).applyBle) {
            if (!BleConnectUtil.mBluetoothAdapter.isEnabled()) {
                return;
            }
        }
        // A scan is started only when none is running and no device is connected, and only with
        // permissions already granted; no prompt is shown here.
        if (!BleConnectUtil.getInstance(getActivity()).getScan() && !BleConnectUtil.getInstance(getActivity()).isConnected()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (PermissionUtils.isGranted(LOCATION_PERMISSIONS_REQUEST)) {
                    scanBle();
                }
            } else {
                if (PermissionUtils.isGranted(LOCATION_PERMISSIONS_REQUEST1)) {
                    scanBle();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The BLE link is closed first; the socket disconnect is queued on the background thread
     * before RELEASE, so it runs before the looper quits.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BleConnectUtil.getInstance(getActivity()).disConnect();
        BleConnectUtil.getInstance(getActivity());
        handler.post(new Runnable() {
            @Override
            public void run() {
                wsClient.disconnect(false);
            }
        });
        // Quitting through RELEASE ends the HandlerThread made in initView.
        runInHandlerThread(RELEASE, 0);
        // This must match the Application-level registration in initBleStatus.
        getActivity().getApplication().unregisterReceiver(stateChangeReceiver);
        mapView.onDestroy();
    }

    /**
     * Rebuilds the status rows from scratch, so calls from car info and from socket pushes replace
     * each other rather than stack.
     */
    private void upStatusUi(List<UserInfoBean.Description> status) {
        llStatusRoot.removeAllViews();
        for (int i = 0; i < status.size(); i++) {
            UserInfoBean.Description description = status.get(i);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_moto_status_layout, null);
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(params);
            TextView errorInfo = inflate.findViewById(R.id.errorInfo);
            errorInfo.setText(description.getDescribe());
            // Each description must carry a color string that Color.parseColor accepts, or the
            // parse throws.
            errorInfo.setTextColor(Color.parseColor(description.getColor()));
            llStatusRoot.addView(inflate);
        }
        // The expand layout is set up only once, on the first status update, so later updates keep
        // its open or closed state.
        if (!expand.isInit()) {
            expand.setAnimationDuration(300);
            expand.initExpand(true, 1);
        }
    }

    /**
     * Wires the Bluetooth icon, the action menu callbacks, pull-to-refresh, the position row and
     * the page indicators.
     */
    private void initEvent() {
        imBle.setOnClickListener(view -> {
            // A tap scans only when the helper is neither scanning nor connected; unlike initView,
            // it ignores "refuse_permissions" and always offers the permission dialog.
            if (!BleConnectUtil.getInstance(getActivity()).isScan && !BleConnectUtil.getInstance(getActivity()).isConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (PermissionUtils.isGranted(LOCATION_PERMISSIONS_REQUEST)) {
                        scanBle();
                    } else {
                        new CommonDialog(getActivity()).builder().setCancelable(true).setCancelOutside(true).
                                setTitle("您需要打开附近设备权限才能使用蓝牙功能,\n通过蓝牙您可以快速解锁车辆").setDialogWidth(0.85f)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionUtils.permission(LOCATION_PERMISSIONS_REQUEST).callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                scanBle();
                                            }

                                            @Override
                                            public void onDenied() {
                                                SPUtils.getInstance().put("refuse_permissions", true);
                                            }
                                        }).request();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SPUtils.getInstance().put("refuse_permissions", true);
                            }
                        }).show();
                    }
                } else {
                    if (PermissionUtils.isGranted(LOCATION_PERMISSIONS_REQUEST1)) {
                        scanBle();
                    } else {
                        new CommonDialog(getActivity()).builder().setCancelable(true).setCancelOutside(true).
                                setTitle("您需要打开位置权限才能使用蓝牙功能,\n通过蓝牙您可以快速解锁车辆").setDialogWidth(0.85f)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionUtils.permission(LOCATION_PERMISSIONS_REQUEST1).callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                scanBle();
                                            }

                                            @Override
                                            public void onDenied() {
                                                SPUtils.getInstance().put("refuse_permissions", true);
                                            }
                                        }).request();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SPUtils.getInstance().put("refuse_permissions", true);
                            }
                        }).show();
                    }
                }
            }
        });

        // The four car commands go through the password dialog; "more" and the fence screen open
        // directly.
        adapter.setGoMore(new MotoActionAdapter.GoMore() {
            @Override
            public void onGoMore() {
                try {
                    // The list is cast to ArrayList so it can be passed as a Serializable extra;
                    // if the cast fails or the user info isn't loaded, the tap does nothing.
                    ArrayList<UserInfoBean.Control_buttons> list = (ArrayList<UserInfoBean.Control_buttons>) userInfoBean.getMenu().getControlButtons();
                    Intent intent = new Intent(getActivity(), MoreActionActivity.class);
                    intent.putExtra("control", list);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void carSearch() {
                verifyPwd(Action.SEARCHCAR);
            }

            @Override
            public void unlock() {
                verifyPwd(Action.UNLOCK);
            }

            @Override
            public void onGoFence() {
                // Coordinates are added only when a converted position exists; otherwise the fence
                // screen gets none.
                Intent intent = new Intent(getContext(), ElectronicFenceActivitry.class);
                if (desLatLng != null) {
                    intent.putExtra("lat", desLatLng.latitude);
                    intent.putExtra("lon", desLatLng.longitude);
                }
                getContext().startActivity(intent);
            }

            @Override
            public void lock() {
                verifyPwd(Action.LOCK);
            }

            @Override
            public void antiTheft() {
                verifyPwd(Action.THEFT);
            }
        });

        // Load-more is enabled but never auto-triggered; only onRefresh is handled here.
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(false);

        llMotoPos.setOnClickListener(view -> {
            try {
                // A lat of "0" means no position, so the tap is ignored; before home info has
                // loaded the lookup throws and the empty catch drops the tap.
                if (homeInfoBean.getLat().equals("0")) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MotoPositionActivity.class);
                intent.putExtra("lat", String.valueOf(homeInfoBean.getLat()));
                intent.putExtra("lon", String.valueOf(homeInfoBean.getLng()));
                startActivity(intent);
            } catch (Exception e) {
            }
        });

        // Swiping the car image pager saves the chosen image for the car; it needs carInfo to be
        // loaded, or the lambda throws.
        indicatorView1.setPageSelectedListener(pos ->
                mPresenter.updateInfo(carInfo.getId(), "", motoImgAdapter.getData().get(pos), new IUIKitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                }));
        indicatorView.setPageSelectedListener(pos -> {
        });
        indicatorBanner.setPageSelectedListener(pos -> {
        });
        // Opens the driving records list.
        llDrivingRecords.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), RecordListActivity.class));
        });
    }

    /**
     * The host must set this before data arrives; the car-info callback calls it without a null
     * check.
     */
    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.onTitleListener = onTitleListener;
    }

    /**
     * Called with the car's display name, the plate or the model number, once car info loads.
     */
    public interface OnTitleListener {
        void OnTitleListener(String name);
    }

    //需要验证操作密码的车控指令
    enum Action {SEARCHCAR, UNLOCK, LOCK, THEFT}

    /**
     * Builds a new password dialog on each call; when the code is complete the dialog closes, a
     * progress dialog shows, and the password goes to the presenter method for the given action.
     */
    public void verifyPwd(Action action) {
        (verifyPwdDialog = new VerifyPwdDialog(getActivity()).builder().setOnTextInputListener(new SplitEditText.OnSimpleTextInputListener() {
            @Override
            public void onTextInputCompleted(String text) {
                // The dialog field is read inside the listener, so it must hold this dialog; a
                // later call replaces it.
                verifyPwdDialog.dismiss();
                showMsgDialog("指令执行中");
                switch (action) {
                    case SEARCHCAR:
                        mPresenter.searchCar(text, new IUIKitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.show(data);
                                hideDialog();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                hideDialog();
                                ToastUtils.show(errMsg);
                            }
                        });
                        break;
                    case LOCK:
                        mPresenter.lock(text, new IUIKitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                hideDialog();
                                ToastUtils.show(data);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                hideDialog();
                                // For lock and unlock failures, a wrong-password message is shown
                                // as is; otherwise, with no BLE link a dedicated failure dialog is
                                // shown, and with a link the server message is shown.
                                if (errMsg.contains("操作密码不正确")) {
                                    ToastUtils.show(errMsg);
                                } else if (!BleConnectUtil.getInstance(getActivity()).isConnected()) {
                                    showLockFailTip();
                                } else {
                                    ToastUtils.show(errMsg);
                                }
                            }
                        });
                        break;
                    case THEFT:
                        mPresenter.theftEnable(text, new IUIKitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                hideDialog();
                                ToastUtils.show(data);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                hideDialog();
                                ToastUtils.show(errMsg);
                            }
                        });
                        break;
                    case UNLOCK:
                        mPresenter.unlock(text, new IUIKitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                hideDialog();
                                ToastUtils.show(data);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                hideDialog();
                                if (errMsg.contains("操作密码不正确")) {
                                    ToastUtils.show(errMsg);
                                } else if (!BleConnectUtil.getInstance(getActivity()).isConnected()) {
                                    showUnLockFailTip();
                                } else {
                                    ToastUtils.show(errMsg);
                                }
                            }
                        });
                        break;
                }
            }
        })).setCancelOutside(true);
        // The dialog can be dismissed by tapping outside; the action is then never run.
        verifyPwdDialog.show();
    }

    /**
     * A pull reruns the whole load chain, and the layout is finished in the car-info or refresh
     * callbacks.
     */
    @Override
    public void onRefresh(RefreshLayout myRefreshLayout) {
        initData();
    }

    /**
     * Messages are routed by substring: a T-Box flag, then a charging flag, and anything else is
     * read as a full state map; parsing runs on the socket's thread and view changes are posted to
     * the main thread.
     */
    @Override
    public void onWebSocketMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A message that has both keys is handled only as a T-Box update, because that check comes
        // first.
        if (msg.contains("isTBoxOffline")) {
            SocketInfoBean1 socketInfoBean1 = com.blankj.utilcode.util.GsonUtils.fromJson(msg, SocketInfoBean1.class);
            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (socketInfoBean1.getIsTBoxOffline() == 1) {
                        llWarn.setVisibility(View.VISIBLE);
                    } else {
                        llWarn.setVisibility(View.GONE);
                    }
                }
            });
        } else if (msg.contains("isCharging")) {
            // A non-charging push doesn't clear the charge tip; only a charging push requests a
            // new remaining time.
            SocketInfoBean2 infoBean2 = GsonUtils.fromJson(msg, SocketInfoBean2.class);
            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (infoBean2.getIsCharging() == 1) {
                        chargeTime();
                    }
                }
            });
        } else {
            // fastjson parses numbers as Integer here, hence the Integer casts below, while the
            // car-info path parses strings.
            Map state = JSON.parseObject(msg, Map.class);
            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (userInfoBean != null) {
                        List<UserInfoBean.Basic_dynamic_info> basicDynamicInfo = userInfoBean.getMenu().getBasicDynamicInfo();
                        List<UserInfoBean.Description> statusTemp = new ArrayList<>();
                        for (UserInfoBean.Basic_dynamic_info info : basicDynamicInfo) {
                            String paramName = info.getParamName();//车辆状态名称
                            UserInfoBean.Description[] description = GsonUtils.fromJson(info.getParamItemDescription(), UserInfoBean.Description[].class);
                            List<UserInfoBean.Description> descriptions = Arrays.asList(description);//车辆状态描述
                            if (paramName.equals("powerOn")) {
                                // Each parameter in the menu must be in the pushed map; a missing
                                // key makes the unboxing throw on the main thread.
                                Integer power = (Integer) state.get(paramName);
                                if (Integer.valueOf(power) == 0) {
                                    SPUtils.getInstance().put("powerStatus", false);
                                } else {
                                    SPUtils.getInstance().put("powerStatus", true);
                                }
                            }
                            // The pushed value is the index into that parameter's description
                            // array, the same rule the car-info load uses.
                            statusTemp.add(descriptions.get((Integer) state.get(paramName)));//车辆状态描述
                        }
                        upStatusUi(statusTemp);
                    }
                }
            });
        }
    }

    /**
     * Close and error events are ignored here; onResume handles reconnecting when the client isn't
     * CONNECTED.
     */
    @Override
    public void onWebSocketClose() {
    }

    @Override
    public void onWebSocketError(String error) {
    }

}
