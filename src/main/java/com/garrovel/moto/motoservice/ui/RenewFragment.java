/*
 * Runs the renewal and payment screen. When its view is built it asks ServicePresenter for three
 * things with no set order: the renewal products, the vehicle record and the payment types. Each
 * answer fills a field or a view. The user picks one product in a three-column grid, then uses the
 * button to open a dialog with two payment choices. Choice 0 saves an order, shows its payment URL
 * in a QrCodeDialog and asks mHandler to check the order status over and over. Choice 1 saves an
 * order and passes its payment URL to Alipay's PayTask on a worker thread, which posts the result
 * back to mHandler.
 */
package com.garrovel.moto.motoservice.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.motocore.component.fragments.BaseFragment;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.RecyclerViewUtils;
import com.garrovel.moto.motoservice.R;
import com.garrovel.moto.motoservice.bean.OneVinBean;
import com.garrovel.moto.motoservice.bean.PaymentTypeBean;
import com.garrovel.moto.motoservice.bean.ProductBean;
import com.garrovel.moto.motoservice.bean.SaveBean;
import com.garrovel.moto.motoservice.body.SaveBody;
import com.garrovel.moto.motoservice.pay.AuthResult;
import com.garrovel.moto.motoservice.pay.PayResult;
import com.garrovel.moto.motoservice.presenter.ServicePresenter;
import com.garrovel.moto.motoservice.ui.adapter.RenewAdapter;
import com.garrovel.moto.motoservice.ui.view.PaySelectionDialog;
import com.garrovel.moto.motoservice.ui.view.QrCodeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * RenewFragment   续费fragment
 */
public class RenewFragment extends BaseFragment<ServicePresenter> {
    private View mBaseView;
    private AppCompatButton btSet;
    private AppCompatTextView tvVin;
    private AppCompatTextView tvEndDate;
    private AppCompatTextView tvReaminTime;
    private RecyclerView mRecyclerview;
    private RenewAdapter adapter;
    private QrCodeDialog qrCodeDialog;
    /**
     * The product that the next order is for. It is set to the first product once the list loads
     * and replaced on each tap. It stays null if the list is empty or has not arrived, and the pay
     * dialog checks for that.
     */
    private ProductBean productBean;
    /**
     * The ICCID from the vehicle record. It goes into every saved order as it stands, set or not.
     */
    private String iccid;
    /**
     * Payment types from the server. Dialog choice 0 reads index 0 and choice 1 reads index 1. The
     * field stays null until the request succeeds.
     */
    private List<PaymentTypeBean> payData;

    @Override
    protected ServicePresenter createPresent() {
        return new ServicePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView looks up every view inside mBaseView, so the layout has to be inflated first.
        mBaseView = inflater.inflate(R.layout.fragment_renew, container, false);
        initView(savedInstanceState);
        return mBaseView;
    }

    private void initView(Bundle savedInstanceState) {
        btSet = mBaseView.findViewById(R.id.btSet);
        tvVin = mBaseView.findViewById(R.id.tvVin);
        tvEndDate = mBaseView.findViewById(R.id.tvEndDate);
        tvReaminTime = mBaseView.findViewById(R.id.tvReaminTime);
        mRecyclerview = mBaseView.findViewById(R.id.recyclerView);
        adapter = new RenewAdapter();
        RecyclerViewUtils.setGridLayoutManager(getActivity(), mRecyclerview, 3);
        mRecyclerview.setAdapter(adapter);
        adapter.addChildClickViewIds();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Walks the whole list so that only the tapped item stays selected. For example,
                // tapping position 2 of four items marks item 2, clears items 0, 1 and 3, and
                // points productBean at item 2.
                List<Object> data = (List<Object>) adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    ProductBean product = (ProductBean) data.get(i);
                    if (position == i) {
                        product.setSelect(true);
                        productBean = product;
                    } else {
                        product.setSelect(false);
                    }
                }
                ((RenewAdapter) adapter).setList((Collection<? extends ProductBean>) (List) data);
            }
        });
        initEvent();
        initData();
    }

    private void initData() {
        // The three requests are independent and can finish in any order. A failure leaves the
        // matching field or view as it was.
        mPresenter.products(new IUIKitCallback<List<ProductBean>>() {
            @Override
            public void onSuccess(List<ProductBean> data) {
                // Selects the first product ahead of time, so the user can pay without tapping. An
                // empty list leaves both the grid and productBean empty.
                if (data.size() > 0) {
                    productBean = data.get(0);
                    productBean.setSelect(true);
                    adapter.setList(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

        mPresenter.oneVin(new IUIKitCallback<OneVinBean>() {
            @Override
            public void onSuccess(OneVinBean data) {
                tvVin.setText(data.getVin());
                // Joining with "" turns the remaining-time value into text for the view.
                tvReaminTime.setText(data.getReaminTime() + "");
                tvEndDate.setText(data.getEndDate());
                iccid = data.getIccid();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        mPresenter.paymentType(new IUIKitCallback<List<PaymentTypeBean>>() {
            @Override
            public void onSuccess(List<PaymentTypeBean> data) {
                payData = data;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    private void initEvent() {
        btSet.setOnClickListener(v -> {
            // Until the payment types have loaded (or when their request failed) there is nothing
            // to pay with, so the dialog is not shown.
            if (payData == null) {
                ToastUtils.show("未获取到支付方式，请稍后重试");
                return;
            }
            showPayDialog(payData);
        });
    }

    private void showPayDialog(List<PaymentTypeBean> payData) {
        // The position picks the payment type by index in payData: 0 for the QR flow and 1 for the
        // Alipay app flow. Any other position does nothing.
        PaySelectionDialog dialog = new PaySelectionDialog(new PaySelectionDialog.OnPaySelect() {
            @Override
            public void setOnPaySelect(int postion) {
                if (postion == 0) {
                    if (productBean == null) {
                        ToastUtils.show("请选择续费套餐");
                        return;
                    }
                    SaveBody saveBody = new SaveBody();
                    // The VIN comes from the "vin" entry in shared preferences, not from the
                    // vehicle record shown in tvVin.
                    saveBody.setVin(SPUtils.getInstance().getString("vin"));
                    saveBody.setIccid(iccid);
                    saveBody.setProduceId(productBean.getId());
                    saveBody.setProducePrice(productBean.getPrice());
                    saveBody.setPlatformType(payData.get(0).getPlatformType());
                    saveBody.setPaymentMethod(payData.get(0).getPaymentMethod());
                    mPresenter.save(saveBody, new IUIKitCallback<SaveBean>() {
                        @Override
                        public void onSuccess(SaveBean data) {
                            // The dialog can be closed with back but not by tapping outside it.
                            // Status checks keep running after it closes, until the picture is
                            // tapped or the fragment is destroyed.
                            qrCodeDialog = new QrCodeDialog(getActivity()).builder()
                                    .setCancelable(true)
                                    .setCancelOutside(false)
                                    .setUrl(data.getPaymentUrl())
                                    .setPicClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // This only drops a check still waiting in the queue.
                                            // A request already sent still schedules the next
                                            // check if its answer is 2.
                                            mHandler.removeMessages(WX_PAY_FLAG);
                                        }
                                    });
                            qrCodeDialog.show();
                            // The first status check runs 4 seconds after the QR code appears. It
                            // carries the order number, which handleMessage reads back as a
                            // String.
                            Message msg = new Message();
                            msg.what = WX_PAY_FLAG;
                            msg.obj = data.getNumber();
                            mHandler.sendMessageDelayed(msg, 4000);
                        }

                        @Override
                        public void onError(String errorCode, int errorMsg, String errorMessage) {

                        }
                    });
                }
                if (postion == 1) {
                    if (productBean == null) {
                        ToastUtils.show("请选择续费套餐");
                        return;
                    }
                    SaveBody saveBody = new SaveBody();
                    saveBody.setVin(SPUtils.getInstance().getString("vin"));
                    saveBody.setIccid(iccid);
                    saveBody.setProduceId(productBean.getId());
                    saveBody.setProducePrice(productBean.getPrice());
                    saveBody.setPlatformType(payData.get(1).getPlatformType());
                    saveBody.setPaymentMethod(payData.get(1).getPaymentMethod());
                    mPresenter.save(saveBody, new IUIKitCallback<SaveBean>() {
                        @Override
                        public void onSuccess(SaveBean data) {
                            // The payment URL from the saved order is used as the order string for
                            // PayTask.
                            payV2(data.getPaymentUrl());
                        }

                        @Override
                        public void onError(String errorCode, int errorMsg, String errorMessage) {

                        }
                    });
                }
            }
        });
        dialog.show(getChildFragmentManager(), "MapSelectionDialog");
    }

    public static final String APPID = "YOUR_ALIPAY_APPID";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";

    /**
     * These are the message codes handleMessage branches on: the Alipay pay result, the auth
     * result, and a queued order-status check.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int WX_PAY_FLAG = 3;

    /**
     * A Handler built with no Looper argument binds to the creating thread's looper.
     * handleMessage, and the view updates inside it, therefore run on that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WX_PAY_FLAG:
                    String number = (String) msg.obj;
                    mPresenter.wxPayStatus(number, new IUIKitCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer data) {
                            // The status answer decides what happens next. 1 marks the dialog
                            // paid, 2 schedules the same check again in 2 seconds, and 3 marks it
                            // expired. Any other value ends the checks silently. For example,
                            // answers 2, 2, 1 mean checks at about 4 s, 6 s and 8 s after the QR
                            // code appears, plus the time each request takes.
                            if (data == 1) {
                                qrCodeDialog.setPayStatus(data);
                                ToastUtils.show("支付成功");
                            }
                            if (data == 2) {
                                Message msg = new Message();
                                msg.what = WX_PAY_FLAG;
                                msg.obj = number;
                                mHandler.sendMessageDelayed(msg, 2000);
                            }
                            if (data == 3) {
                                qrCodeDialog.setPayStatus(data);
                                ToastUtils.show("已过期");
                            }
                        }

                        @Override
                        public void onError(String errorCode, int errorMsg, String errorMessage) {
                            // A failed check is tried again, so the payment is still seen.
                            mHandler.sendMessageDelayed(Message.obtain(mHandler, WX_PAY_FLAG, number), 2000);
                        }
                    });
                    break;
                // msg.obj is the result map that payV2's worker thread posted.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The return value is discarded. Only resultStatus decides whether the success
                    // toast shows.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // The status checks reschedule themselves; they end with the screen.
        mHandler.removeMessages(WX_PAY_FLAG);
        super.onDestroy();
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * comes back to mHandler as SDK_PAY_FLAG and is handled on the handler's thread. Each call
     * starts another thread.
     */
    public void payV2(String paymentUrl) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(paymentUrl, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
