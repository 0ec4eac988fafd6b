/*
 * Shows one fault-diagnosis record, looked up by the "id" intent extra, as up to four subsystem
 * rows: BMS, ECM, T-box and CAN. initView binds the views, sets up the click handlers and asks
 * DagnosePresenter for the record. On success, each of the first four details entries fills the
 * row at its position. A row with an empty fault list shows "正常" ("normal"). Otherwise it shows
 * the count, inflates one line per fault into an ExpandLayout, and tapping the count or arrow
 * toggles that list with a rotating arrow. The activity also reacts to, and unregisters from, the
 * "bleMsg"/"recivemsg" event.
 */
package com.garrovel.moto.motoddagnose.ui.page;

import android.animation.ObjectAnimator;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrovel.moto.motocore.MotoCore;
import com.garrovel.moto.motocore.component.ExpandLayout;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.interfaces.ITUINotification;
import com.garrovel.moto.motocore.util.DateTimeUtil;
import com.garrovel.moto.motoddagnose.DagnosePresenter;
import com.garrovel.moto.motoddagnose.R;
import com.garrovel.moto.motoddagnose.ui.page.bean.DiagnosisBean;
import com.hjq.toast.ToastUtils;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public class DagnoseDetailActivity extends BaseActivity<DagnosePresenter> implements ITUINotification {

    /**
     * Each ExpandLayout and arrow pairs with the row one number higher: expand/imMore belong to
     * row 1 (BMS) with imError1, name1 and ll1, and expand3/imMore3 belong to row 4 (CAN).
     */
    private ExpandLayout expand, expand1, expand2, expand3;
    /**
     * imError1..4 hold each row's ok/error icon, and imMore..imMore3 are the arrows that getMore
     * rotates.
     */
    private AppCompatImageView imMore, imMore1, imMore2, imMore3, imUnder, imError1, imError2, imError3, imError4;
    private TextView name1, name2, name3, name4;
    /**
     * Besides showing the status, these texts double as click targets, and their "正常" text is what
     * the click handlers check before toggling.
     */
    private TextView tv_bms_error, tv_ecm_error, tv_tbox_error, tv_can_error;
    private TextView tvCheckTime, tvCheckStaus;
    /**
     * ll1..ll4 are the whole rows, made visible only when the record has an entry for that
     * position.
     */
    private LinearLayoutCompat ll1, ll2, ll3, ll4;
    /**
     * Containers that receive one inflated line per fault string.
     */
    private LinearLayoutCompat llBMSRoot, llECMRoot, llCanRoot, llTboxRoot;
    private AppCompatTextView tvBackHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dagnose_detail;
    }

    @Override
    protected void initView() {
        // The title reads "fault diagnosis".
        titleBarLayout.setTitle("故障诊断", ITitleBarLayout.Position.MIDDLE);

        // Every field must be bound here before initEvent and initData run, since both dereference
        // these views directly.
        expand = findViewById(R.id.expand);
        imMore = findViewById(R.id.imMore);
        imError1 = findViewById(R.id.imError1);
        imError2 = findViewById(R.id.imError2);
        imError3 = findViewById(R.id.imError3);
        imError4 = findViewById(R.id.imError4);
        imUnder = findViewById(R.id.imUnder);
        name1 = findViewById(R.id.name1);
        name2 = findViewById(R.id.name2);
        name3 = findViewById(R.id.name3);
        name4 = findViewById(R.id.name4);
        tv_bms_error = findViewById(R.id.tv_bms_error);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        llBMSRoot = findViewById(R.id.llBMSRoot);
        expand1 = findViewById(R.id.expand1);
        imMore1 = findViewById(R.id.imMore1);
        tvCheckStaus = findViewById(R.id.tvCheckStaus);
        tv_ecm_error = findViewById(R.id.tv_ecm_error);
        llECMRoot = findViewById(R.id.llECMRoot);
        expand2 = findViewById(R.id.expand2);
        imMore2 = findViewById(R.id.imMore2);
        tv_tbox_error = findViewById(R.id.tv_tbox_error);
        llTboxRoot = findViewById(R.id.llTboxRoot);
        expand3 = findViewById(R.id.expand3);
        imMore3 = findViewById(R.id.imMore3);
        tv_can_error = findViewById(R.id.tv_can_error);
        llCanRoot = findViewById(R.id.llCanRoot);
        tvBackHome = findViewById(R.id.tvBackHome);

        tvCheckTime = findViewById(R.id.tvCheckTime);
        // Placeholder time shown until onSuccess replaces it with the record's own time.
        tvCheckTime.setText(DateTimeUtil.getDate(""));


        initEvent();
        initData();
    }

    @Override
    protected DagnosePresenter createPresent() {
        return new DagnosePresenter();
    }

    private void initData() {
        // The record id comes from the launching intent. The callback fills the rows when the
        // presenter's request finishes.
        mPresenter.faultDiagnosisView(getIntent().getStringExtra("id"), new IUIKitCallback<DiagnosisBean>() {
            @Override
            public void onSuccess(DiagnosisBean data) {
                tvCheckTime.setText(data.getTime());
                List<DiagnosisBean.DetailsList> list = data.getDetailsList();
                // Rows are matched by list position, not by key: index 0 goes to BMS, 1 to ECM, 2
                // to T-box and 3 to CAN. Entries beyond the fourth are ignored, and rows with no
                // entry are left untouched.
                for (int i = 0; i < list.size(); i++) {
                    DiagnosisBean.DetailsList detailsList = list.get(i);
                    if (i == 0) updateBMSUi(detailsList.getKey(), detailsList.getContents());
                    if (i == 1) updateECMUi(detailsList.getKey(), detailsList.getContents());
                    if (i == 2) updateTboxUi(detailsList.getKey(), detailsList.getContents());
                    if (i == 3) updateCanUi(detailsList.getKey(), detailsList.getContents());
                }
            }

            // On failure the screen keeps its layout defaults and the local time from initView,
            // and the error is shown.
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.show(errMsg);
            }
        });


    }

    /**
     * BMS
     */
    private void updateBMSUi(String name, List<String> contents) {
        ll1.setVisibility(View.VISIBLE);
        name1.setText(name);
        // An empty list means no faults. The arrow becomes INVISIBLE, which also stops it taking
        // taps, and the ExpandLayout is not initialised for this row.
        if (contents.size() == 0) {
            imError1.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_ok));
            tv_bms_error.setText("正常");
            imMore.setVisibility(View.INVISIBLE);
        } else {
            imError1.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_error));
            // Shows the fault total, e.g. three faults give "共3项" ("3 items in total").
            tv_bms_error.setText("共" + contents.size() + "项");
            for (int i = 0; i < contents.size(); i++) {
                String errorInfo = contents.get(i);
                // Inflated with no parent, so the layout params are built by hand: full width,
                // wrapping height, 6dp top and 16dp left margin.
                View v = LayoutInflater.from(mContext).inflate(R.layout.erro_info_layout, null);
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = SizeUtils.dp2px(6);
                layoutParams.leftMargin = SizeUtils.dp2px(16);
                v.setLayoutParams(layoutParams);
                TextView textView = v.findViewById(R.id.errorInfo);
                textView.setText(errorInfo);
                // Lines are appended after whatever children llBMSRoot already holds, in list
                // order.
                llBMSRoot.addView(v);
            }
            // The expand animation is configured only once fault lines exist, so getMore on this
            // row acts on an initialised layout.
            expand.setAnimationDuration(300L);
            expand.initExpand(true, 6);
        }
    }

    /**
     * ECM
     */
    private void updateECMUi(String name, List<String> contents) {
        ll2.setVisibility(View.VISIBLE);
        name2.setText(name);
        if (contents.size() == 0) {
            imError2.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_ok));
            tv_ecm_error.setText("正常");
            imMore1.setVisibility(View.INVISIBLE);
        } else {
            imError2.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_error));
            // Same scheme as BMS: the count text here, the fault lines into llECMRoot, and expand1
            // set up afterwards.
            tv_ecm_error.setText("共" + contents.size() + "项");
            for (int i = 0; i < contents.size(); i++) {
                String errorInfo = contents.get(i);
                View v = LayoutInflater.from(mContext).inflate(R.layout.erro_info_layout, null);
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = SizeUtils.dp2px(6);
                layoutParams.leftMargin = SizeUtils.dp2px(16);
                v.setLayoutParams(layoutParams);
                TextView textView = v.findViewById(R.id.errorInfo);
                textView.setText(errorInfo);
                llECMRoot.addView(v);
            }
            expand1.setAnimationDuration(300L);
            expand1.initExpand(true, 6);
        }
    }

    /**
     * T-box
     */
    private void updateTboxUi(String name, List<String> contents) {
        ll3.setVisibility(View.VISIBLE);
        name3.setText(name);
        if (contents.size() == 0) {
            imError3.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_ok));
            tv_tbox_error.setText("正常");
            imMore2.setVisibility(View.INVISIBLE);
        } else {
            imError3.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_error));
            // Same scheme as BMS, using llTboxRoot and expand2.
            tv_tbox_error.setText("共" + contents.size() + "项");
            for (int i = 0; i < contents.size(); i++) {
                String errorInfo = contents.get(i);
                View v = LayoutInflater.from(mContext).inflate(R.layout.erro_info_layout, null);
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = SizeUtils.dp2px(6);
                layoutParams.leftMargin = SizeUtils.dp2px(16);
                v.setLayoutParams(layoutParams);

                TextView textView = v.findViewById(R.id.errorInfo);
                textView.setText(errorInfo);
                llTboxRoot.addView(v);
            }
            expand2.setAnimationDuration(300L);
            expand2.initExpand(true, 6);
        }
    }

    /**
     * Can
     */
    private void updateCanUi(String name, List<String> contents) {
        ll4.setVisibility(View.VISIBLE);
        name4.setText(name);
        // Same rule as BMS: an empty list means normal, the fault rows go into llCanRoot, and
        // expand3 is set up here.
        if (contents.size() == 0) {
            imError4.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_ok));
            tv_can_error.setText("正常");
            imMore3.setVisibility(View.INVISIBLE);
        } else {
            imError4.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_error));
            tv_can_error.setText("共" + contents.size() + "项");
            for (int i = 0; i < contents.size(); i++) {
                String errorInfo = contents.get(i);
                View v = LayoutInflater.from(mContext).inflate(R.layout.erro_info_layout, null);
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = SizeUtils.dp2px(6);
                layoutParams.leftMargin = SizeUtils.dp2px(16);
                v.setLayoutParams(layoutParams);
                TextView textView = v.findViewById(R.id.errorInfo);
                textView.setText(errorInfo);
                llCanRoot.addView(v);
            }
            expand3.setAnimationDuration(300L);
            expand3.initExpand(true, 6);
        }
    }


    //16进制转二进制（按位倒序）
    public static String hexString2binaryString(String hexString) {
        BigInteger big = new BigInteger(hexString, 16);
        String res = big.toString(2);
        return new StringBuilder(res).reverse().toString();
    }

    /**
     * The status texts toggle only when the row has faults. The arrows toggle unconditionally, but
     * an arrow on a fault-free row is INVISIBLE and receives no taps.
     */
    private void initEvent() {


        tv_bms_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText() is compared with the same literal that updateBMSUi writes for an empty
                // fault list.
                if (tv_bms_error.getText().equals("正常")) return;
                getMore(expand, imMore);
            }
        });
        tv_ecm_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_ecm_error.getText().equals("正常")) return;
                getMore(expand1, imMore1);
            }
        });
        tv_tbox_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_tbox_error.getText().equals("正常")) return;
                getMore(expand2, imMore2);
            }
        });
        imMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMore(expand, imMore);
            }
        });
        imMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMore(expand1, imMore1);
            }
        });
        imMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMore(expand2, imMore2);
            }
        });
        tv_can_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_can_error.getText().equals("正常")) return;
                getMore(expand3, imMore3);
            }
        });
        imMore3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMore(expand3, imMore3);
            }
        });

        tvBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whichever activity lies beneath it in the back
                // stack.
                DagnoseDetailActivity.this.finish();
            }
        });

    }


    /**
     * Reads the state before toggling, so the arrow animates toward the new state. Opening turns
     * it from 180° to 0°, and closing turns it from 0° to 180°, over 400 ms while the ExpandLayout
     * runs its own 300 ms animation.
     */
    public void getMore(ExpandLayout expandLayout, AppCompatImageView appCompatImageView) {
        if (!expandLayout.isExpand()) {
            ObjectAnimator.ofFloat(appCompatImageView, "rotation", 180, 0).setDuration(400).start();
        } else {
            ObjectAnimator.ofFloat(appCompatImageView, "rotation", 0, 180).setDuration(400).start();
        }
        // This must come after the isExpand check. Toggling first would invert the arrow
        // direction.
        expandLayout.toggleExpand();
    }

    @Override
    protected int getTitleBar() {
        // Resource id of the common title bar view in this screen's layout.
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of the "bleMsg"/"recivemsg" event to this activity once it is destroyed.
        MotoCore.unRegisterEvent("bleMsg", "recivemsg", this);
    }


    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        // Reacts only to this key pair. Other notifications fall through with no effect.
        if (key.equals("bleMsg") && subKey.equals("recivemsg")) {
            // The payload is read from the param map under "recivemsg" and cast to String, so a
            // value of another type throws ClassCastException.
            String msg = (String) param.get("recivemsg");
            // Message.obtain takes a Message from Android's global pool rather than allocating a
            // new one.
            Message message = Message.obtain();
            message.what = 10001;
            message.obj = msg;
        }
    }


}
