/*
 * Runs a fault diagnosis for the vehicle whose VIN is stored under "vin" and shows the result in
 * four fixed rows. initView binds the views, attaches the click listeners and then calls initData,
 * which spins the loading icon inside the overlay rl while the presenter works. On success, the
 * first four entries of the returned details list fill rows one to four through the matching
 * update method. Each row is either marked as normal or lists its faults in an expandable panel.
 * On success or error the spinner is cancelled and the overlay is hidden. Tapping a row's count
 * text or its arrow calls getMore, which turns the arrow and toggles that row's panel.
 */
package com.garrovel.moto.motoddagnose.ui.page;

import android.animation.ObjectAnimator;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SPUtils;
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

public class DagnoseProcessActivity extends BaseActivity<DagnosePresenter> implements ITUINotification {
    /**
     * Views come in per-row sets. Row 1 uses ll1, name1, imError1, tv_bms_error, imMore, expand
     * and llBMSRoot. Row 2 uses ll2, name2, imError2, tv_ecm_error, imMore1, expand1 and
     * llECMRoot. Row 3 uses the same pattern with the suffix 3 and expand2/imMore2/llTboxRoot, and
     * row 4 uses expand3/imMore3/llCanRoot. Note that the arrow and expand indexes run one behind
     * the row number.
     */
    private AppCompatImageView imMore, imError1, imError2, imError3, imError4, imUnder;
    private ExpandLayout expand, expand1, expand2, expand3;
    private LinearLayoutCompat llBMSRoot, llECMRoot, llTboxRoot, llCanRoot;
    private RelativeLayout rl;
    private TextView name1, name2, name3, name4,tv_bms_error,
            tv_can_error,
            tv_tbox_error,
            tv_ecm_error;
    private AppCompatImageView imMore1;
    private TextView tvCheckStaus;
    private TextView tvCheckTime;
    private AppCompatImageView imMore2;
    private AppCompatImageView imMore3;
    private LinearLayoutCompat ll1, ll2, ll3, ll4;

    @Override
    protected DagnosePresenter createPresent() {
        return new DagnosePresenter();
    }

    /**
     * Parses the text as base 16 and returns its binary digits in reverse, so the lowest bit comes
     * first. For example, "A" is 10, which is "1010" in binary, so it returns "0101". Leading zero
     * bits are dropped, so "0F" gives "1111". Text that is not valid hex makes the BigInteger
     * constructor throw NumberFormatException.
     */
    public static String hexString2binaryString(String hexString) {
        BigInteger bi = new BigInteger(hexString, 16);
        String binaryString = bi.toString(2);
        return new StringBuilder(binaryString).reverse().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dagnose_process;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("故障诊断", ITitleBarLayout.Position.MIDDLE);
        expand = findViewById(R.id.expand);
        imMore = findViewById(R.id.imMore);
        imError1 = findViewById(R.id.imError1);
        imError2 = findViewById(R.id.imError2);
        imError3 = findViewById(R.id.imError3);
        imError4 = findViewById(R.id.imError4);
        imUnder = findViewById(R.id.imUnder);
        rl = findViewById(R.id.rl);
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

        tvCheckTime = findViewById(R.id.tvCheckTime);
        // The listeners are attached before initData starts the request, so every row is clickable
        // by the time results arrive. The date set next is only a placeholder; a successful
        // diagnosis replaces it with the server's time.
        initEvent();
        tvCheckTime.setText(DateTimeUtil.getDate(""));
        initData();
    }

    /**
     * This is kept as a field because the initData callbacks and onDestroy both cancel the same
     * animator.
     */
    private ObjectAnimator rotation;

    private void initData() {
        // Spins the loading icon once every 400 ms. With a repeat count of 100 it runs 101 times,
        // about 40 seconds, unless a callback or onDestroy cancels it first.
        rotation = ObjectAnimator
                .ofFloat(imUnder, "rotation", 0.0f, 360.0f)
                .setDuration(400);
        rotation.setRepeatCount(100);
        rotation.start();
        // The VIN is read from SharedPreferences through SPUtils.
        mPresenter.faultDiagnosis(SPUtils.getInstance().getString("vin"), new IUIKitCallback<DiagnosisBean>() {
            @Override
            public void onSuccess(DiagnosisBean diagnosisBean) {
                tvCheckTime.setText(diagnosisBean.getTime());
                tvCheckStaus.setText("诊断完成");
                List<DiagnosisBean.DetailsList> list = diagnosisBean.getDetailsList();
                // Rows are chosen by list position, not by key: index 0 goes to the first row and
                // index 3 to the fourth. Entries past index 3 are ignored. A row with no entry is
                // never set visible here, and a null list leaves all four rows untouched.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        DiagnosisBean.DetailsList details = list.get(i);
                        if (i == 0) {
                            updateBMSUi(details.getKey(), details.getContents());
                        }
                        if (i == 1) {
                            updateECMUi(details.getKey(), details.getContents());
                        }
                        if (i == 2) {
                            updateTboxUi(details.getKey(), details.getContents());
                        }
                        if (i == 3) {
                            updateCanUi(details.getKey(), details.getContents());
                        }
                    }
                }
                // The overlay is hidden and the spinner stopped only after every row has been
                // filled.
                rl.setVisibility(View.GONE);
                rotation.cancel();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On error no row is updated; only the spinner and overlay are cleared and the
                // message is shown as a toast.
                rotation.cancel();
                rl.setVisibility(View.GONE);
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Fills the first row. The key becomes the row title. An empty contents list shows the OK icon
     * and "正常", and makes the arrow INVISIBLE so it keeps its space but receives no taps.
     * Otherwise the row gets the error icon, a count and one inflated line per fault, for example
     * three faults give "共3项" and three added views. contents must be non-null because size() is
     * called on it.
     */
    private void updateBMSUi(String key, List<String> contents) {
        ll1.setVisibility(View.VISIBLE);
        name1.setText(key);
        if (contents.size() == 0) {
            imError1.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_ok));
            tv_bms_error.setText("正常");
            imMore.setVisibility(View.INVISIBLE);
        } else {
            imError1.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_error));
            tv_bms_error.setText("共" + contents.size() + "项");
            for (int i = 0; i < contents.size(); i++) {
                String info = contents.get(i);
                // Inflating with a null parent drops the layout's own root params. Each line
                // therefore gets explicit params: full width, wrapped height, 6 dp top margin and
                // 16 dp left margin.
                View view = LayoutInflater.from(mContext).inflate(R.layout.erro_info_layout, null);
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = SizeUtils.dp2px(6);
                params.leftMargin = SizeUtils.dp2px(16);
                view.setLayoutParams(params);
                TextView errorInfo = view.findViewById(R.id.errorInfo);
                errorInfo.setText(info);
                llBMSRoot.addView(view);
            }
            // The panel's animation is set to 300 ms and it is initialised only after its children
            // are added.
            expand.setAnimationDuration(300L);
            expand.initExpand(true, 6);
        }
    }

    /**
     * Fills the second row the same way updateBMSUi fills the first, using imError2, tv_ecm_error,
     * imMore1, llECMRoot and expand1.
     */
    private void updateECMUi(String key, List<String> contents) {
        ll2.setVisibility(View.VISIBLE);
        name2.setText(key);
        if (contents.size() == 0) {
            imError2.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_ok));
            tv_ecm_error.setText("正常");
            imMore1.setVisibility(View.INVISIBLE);
        } else {
            imError2.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_error));
            tv_ecm_error.setText("共" + contents.size() + "项");
            for (int i = 0; i < contents.size(); i++) {
                String info = contents.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.erro_info_layout, null);
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = SizeUtils.dp2px(6);
                params.leftMargin = SizeUtils.dp2px(16);
                view.setLayoutParams(params);
                TextView errorInfo = view.findViewById(R.id.errorInfo);
                errorInfo.setText(info);
                llECMRoot.addView(view);
            }

            expand1.setAnimationDuration(300L);
            expand1.initExpand(true, 6);
        }
    }

    /**
     * Fills the third row the same way updateBMSUi fills the first, using imError3, tv_tbox_error,
     * imMore2, llTboxRoot and expand2.
     */
    private void updateTboxUi(String key, List<String> contents) {
        ll3.setVisibility(View.VISIBLE);
        name3.setText(key);
        if (contents.size() == 0) {
            imError3.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_ok));
            tv_tbox_error.setText("正常");
            imMore2.setVisibility(View.INVISIBLE);
        } else {
            imError3.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_error));
            tv_tbox_error.setText("共" + contents.size() + "项");
            for (int i = 0; i < contents.size(); i++) {
                String info = contents.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.erro_info_layout, null);
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = SizeUtils.dp2px(6);
                params.leftMargin = SizeUtils.dp2px(16);
                view.setLayoutParams(params);
                TextView errorInfo = view.findViewById(R.id.errorInfo);
                errorInfo.setText(info);
                llTboxRoot.addView(view);
            }
            expand2.setAnimationDuration(300L);
            expand2.initExpand(true, 6);
        }
    }

    /**
     * Same behaviour as updateBMSUi for the fourth row.
     */
    private void updateCanUi(String key, List<String> contents) {
        ll4.setVisibility(View.VISIBLE);
        name4.setText(key);
        if (contents.size() == 0) {
            imError4.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_ok));
            tv_can_error.setText("正常");
            imMore3.setVisibility(View.INVISIBLE);
        } else {
            imError4.setBackgroundDrawable(getDrawable(R.drawable.ic_diagnosis_error));
            tv_can_error.setText("共" + contents.size() + "项");
            for (int i = 0; i < contents.size(); i++) {
                String info = contents.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.erro_info_layout, null);
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = SizeUtils.dp2px(6);
                params.leftMargin = SizeUtils.dp2px(16);
                view.setLayoutParams(params);
                TextView errorInfo = view.findViewById(R.id.errorInfo);
                errorInfo.setText(info);
                llCanRoot.addView(view);
            }
            expand3.setAnimationDuration(300L);
            expand3.initExpand(true, 6);
        }
    }


    /**
     * Each row's count text and arrow both call getMore with that row's panel and arrow.
     */
    private void initEvent() {
        tv_bms_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text reads "正常" only when the row has no faults and no panel content, so
                // tapping it then does nothing.
                if (tv_bms_error.getText().equals("正常")) return;
                getMore(expand, imMore);
            }
        });
        tv_ecm_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_ecm_error.getText().equals("正常")) return;
                getMore(expand1, imMore1);
            }
        });
        tv_tbox_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_tbox_error.getText().equals("正常")) return;
                getMore(expand2, imMore2);
            }
        });
        // The arrow listeners have no text check because the update methods make the arrow
        // INVISIBLE for a normal row, and invisible views get no taps.
        imMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMore(expand, imMore);
            }
        });
        imMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMore(expand1, imMore1);
            }
        });
        imMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    }

    /**
     * Reads the panel's state before toggling it. A collapsed panel turns the arrow from 180° to
     * 0° and an expanded one from 0° to 180°, each over 400 ms.
     */
    public void getMore(ExpandLayout expandLayout, AppCompatImageView appCompatImageView) {
        if (!expandLayout.isExpand()) {
            ObjectAnimator
                    .ofFloat(appCompatImageView, "rotation", 180f, 0f)
                    .setDuration(400)
                    .start();
        } else {
            ObjectAnimator
                    .ofFloat(appCompatImageView, "rotation", 0f, 180f)
                    .setDuration(400)
                    .start();
        }
        // The toggle must come after the state check; toggling first would run each arrow
        // animation in the wrong direction.
        expandLayout.toggleExpand();
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the spinner, which no callback ends once the screen is gone.
        rotation.cancel();
        // Removes this activity as the listener for the "bleMsg"/"recivemsg" event pair handled in
        // onNotifyEvent.
        MotoCore.unRegisterEvent("bleMsg", "recivemsg", this);
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        // Only the "bleMsg" key with the "recivemsg" sub-key is handled; the payload is read from
        // the param map under "recivemsg".
        if (key.equals("bleMsg") && subKey.equals("recivemsg")) {
            String value = (String) param.get("recivemsg");
            Message msg = Message.obtain();
            msg.what = 10001;
            msg.obj = value;
        }
    }
}
